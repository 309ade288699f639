package playerlists;

import app.listeners.InterstitialMediaAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.najlepsieonlinefilmy.data.local.entity.Media;

/** Audience Network interstitial listener for the player-list host: shows the ad once loaded, plays the media when dismissed. */
public class MediaFacebookListener implements InterstitialAdListener {
    public final InterstitialMediaAdapter handler;
    public final InterstitialAd ad;
    public final Media media;

    public MediaFacebookListener(InterstitialMediaAdapter handler, InterstitialAd ad, Media media) {
        this.handler = handler;
        this.ad = ad;
        this.media = media;
    }

    /**
     * Shows the captured interstitial once it has loaded.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        this.ad.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        handler.playMedia(media);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
}
