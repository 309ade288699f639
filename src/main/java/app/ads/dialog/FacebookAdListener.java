package app.ads.dialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.episodes.EpisodeItem;

/** Audience Network interstitial listener of the episode ads: shows the ad once loaded and goes on with the episode when it is dismissed. */
public class FacebookAdListener implements InterstitialAdListener {
    public final AdsManager.AdsManagerHandler handler;
    public final InterstitialAd ad;
    public final boolean directCall;
    public final EpisodeItem item;
    public final int position;

    public FacebookAdListener(AdsManager.AdsManagerHandler handler, InterstitialAd ad, boolean directCall, EpisodeItem item, int position) {
        this.handler = handler;
        this.ad = ad;
        this.directCall = directCall;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        this.ad.show();
    }

    /**
     * With directCall the episode plays at once; otherwise its streams are shown.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (directCall) {
            handler.playEpisode(item, position);
        } else {
            AdsManager.showEpisodeStreams(handler.outer, item, position);
        }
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
