/*
 * Drives one Audience Network interstitial before a media item plays. A finished load shows the ad
 * at once, and both dismissal and an error end in adapter.playMedia, so playback follows whether
 * or not the ad appears. Clicks, impressions and display events are ignored.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.najlepsieonlinefilmy.data.local.entity.Media;

public class FacebookInterstitialListener implements InterstitialAdListener {
    public final InterstitialMediaAdapter adapter;
    public final InterstitialAd ad;
    public final Media media;

    public FacebookInterstitialListener(InterstitialMediaAdapter adapter, InterstitialAd ad, Media media) {
        this.adapter = adapter;
        this.ad = ad;
        this.media = media;
    }

    /**
     * Shows the ad stored at construction, not the callback's argument.
     */
    @Override public void onAdLoaded(Ad ad) { this.ad.show(); }
    @Override public void onInterstitialDismissed(Ad ad) { adapter.playMedia(media); }
    /**
     * An error plays the media as a dismissal would.
     */
    @Override public void onError(Ad ad, AdError adError) { adapter.playMedia(media); }
    @Override public void onAdClicked(Ad ad) { }
    @Override public void onLoggingImpression(Ad ad) { }
    @Override public void onInterstitialDisplayed(Ad ad) { }
}
