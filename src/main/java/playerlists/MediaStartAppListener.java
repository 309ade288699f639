package playerlists;

import app.listeners.InterstitialMediaAdapter;
import app.ui.actions.StartAppDisplayRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;

/** StartApp display listener for the player-list host: plays the media once the ad is shown. */
public class MediaStartAppListener extends StartAppDisplayRelay {
    public final InterstitialMediaAdapter handler;
    public final Media media;

    public MediaStartAppListener(InterstitialMediaAdapter handler, Media media) {
        // true matches the feed and list StartApp listeners.
        super(() -> handler.playMedia(media), true);
        this.handler = handler;
        this.media = media;
    }
}
