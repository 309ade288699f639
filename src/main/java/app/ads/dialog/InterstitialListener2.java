/*
 * Reacts to a Facebook interstitial shown before an episode. The ad is shown as soon as it loads,
 * and once it is dismissed the episode flow continues. A failed load goes straight into the
 * dismissal path, so the user still reaches the episode. shouldOpen chooses between the handler's
 * playEpisode and AdsManager.showEpisodeStreams, and both receive the same target and request id
 * unchanged.
 */
package app.ads.dialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.episodes.EpisodeItem;

public class InterstitialListener2 implements InterstitialAdListener {

    public final AdsManager.AdsManagerHandler callback;

    public final InterstitialAd ad;

    public final boolean shouldOpen;

    public final EpisodeItem adTarget;

    public final int requestId;

    public InterstitialListener2(AdsManager.AdsManagerHandler callback, InterstitialAd ad, boolean shouldOpen, EpisodeItem adTarget, int requestId) {
        this.callback = callback;
        this.ad = ad;
        this.shouldOpen = shouldOpen;
        this.adTarget = adTarget;
        this.requestId = requestId;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the interstitial stored at construction rather than the Ad passed into the
        // callback.
        this.ad.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        onInterstitialDismissed(ad);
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

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // When shouldOpen is set, links go through the callback's playEpisode. Otherwise they load
        // directly via AdsManager with the callback's manager, the same target and the same
        // request id.
        if (shouldOpen)
            this.callback.playEpisode(this.adTarget, this.requestId);
        else
            AdsManager.showEpisodeStreams(this.callback.outer, this.adTarget, this.requestId);
    }
}
