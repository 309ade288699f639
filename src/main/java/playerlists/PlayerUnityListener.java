package playerlists;

import app.ui.actions.UnityFinishRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/** Unity ads listener for the player ad source: plays the media when an ad finishes, shows the ads-failed dialog on error. */
public class PlayerUnityListener extends UnityFinishRelay {
    public final PlayerAdSource source;
    public final Media media;

    public PlayerUnityListener(PlayerAdSource source, Media media) {
        // Unlike the AdMob and Appodeal relays, the play action comes first and the context
        // supplier second.
        super(() -> ((EasyPlexMainPlayer) source.player).loadMedia(media), () -> source.context);
        this.source = source;
        this.media = media;
    }
}
