package playerlists;

import app.listeners.InterstitialMediaAdapter;
import app.ui.actions.IronSourceInterstitialRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;

/** IronSource interstitial listener for the player-list host: shows the ad when ready, plays the media when it closes or fails to load or show. */
public class MediaIronSourceListener extends IronSourceInterstitialRelay {
    public final InterstitialMediaAdapter handler;
    public final Media media;

    public MediaIronSourceListener(InterstitialMediaAdapter handler, Media media) {
        // The placement is read through handler.appConfig each time it is needed.
        super(() -> handler.appConfig.getSettings().getIronsourceInterstitialPlacement(),
                () -> handler.playMedia(media), true);
        this.handler = handler;
        this.media = media;
    }
}
