package playerlists;

import app.listeners.FacebookInterstitialListener;
import app.listeners.InterstitialMediaAdapter;
import com.facebook.ads.InterstitialAd;
import com.najlepsieonlinefilmy.data.local.entity.Media;

/** Audience Network interstitial listener for the player-list host: shows the ad once loaded, plays the media when dismissed. */
public class MediaFacebookListener extends FacebookInterstitialListener {
    public final InterstitialMediaAdapter handler;

    public MediaFacebookListener(InterstitialMediaAdapter handler, InterstitialAd ad, Media media) {
        // The ad and media are kept by FacebookInterstitialListener; this class keeps only the
        // handler.
        super(handler, ad, media);
        this.handler = handler;
    }
}
