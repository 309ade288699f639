package playerlists;

import app.listeners.InterstitialMediaAdapter;
import app.ui.actions.AppodealInterstitialRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;

/** Appodeal interstitial callbacks for the player-list host: shows the ad once loaded, plays the media when it closes. */
public class MediaAppodealListener extends AppodealInterstitialRelay {
    public final InterstitialMediaAdapter handler;
    public final Media media;

    public MediaAppodealListener(InterstitialMediaAdapter handler, Media media) {
        // Both the context and the play action read handler when they run.
        super(() -> handler.context, () -> handler.playMedia(media));
        this.handler = handler;
        this.media = media;
    }
}
