package playerlists;

import app.ui.actions.AppodealInterstitialRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/** Appodeal interstitial callbacks for the player ad source: shows the ad once loaded, plays the media when it closes. */
public class PlayerAppodealListener extends AppodealInterstitialRelay {
    public final PlayerAdSource source;
    public final Media media;

    public PlayerAppodealListener(PlayerAdSource source, Media media) {
        // The context and player are looked up on each callback, and player must be an
        // EasyPlexMainPlayer by then.
        super(() -> source.context, () -> ((EasyPlexMainPlayer) source.player).loadMedia(media));
        this.source = source;
        this.media = media;
    }
}
