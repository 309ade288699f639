package playerlists;

import app.listeners.InterstitialMediaAdapter;
import app.ui.actions.AdmobInterstitialRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;

/** AdMob interstitial load callback for the player-list host: shows the ad, plays the media once it is dismissed. */
public class MediaAdmobLoadCallback extends AdmobInterstitialRelay {
    public final InterstitialMediaAdapter handler;
    public final Media media;

    public MediaAdmobLoadCallback(InterstitialMediaAdapter handler, Media media) {
        // The context is fetched through a supplier when the ad is shown, not captured at
        // construction.
        super(() -> handler.context, () -> handler.playMedia(media));
        this.handler = handler;
        this.media = media;
    }
}
