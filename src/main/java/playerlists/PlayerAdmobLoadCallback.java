package playerlists;

import app.ui.actions.AdmobInterstitialRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/** AdMob interstitial load callback for the player ad source: shows the ad, plays the media once it is dismissed. */
public class PlayerAdmobLoadCallback extends AdmobInterstitialRelay {
    public final PlayerAdSource source;
    public final Media media;

    public PlayerAdmobLoadCallback(PlayerAdSource source, Media media) {
        // Both lambdas read source only when the ad calls back, so the player and context set at
        // that moment are the ones used.
        super(() -> source.context, () -> ((EasyPlexMainPlayer) source.player).loadMedia(media));
        this.source = source;
        this.media = media;
    }
}
