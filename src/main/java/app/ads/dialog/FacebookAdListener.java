package app.ads.dialog;

import com.facebook.ads.InterstitialAd;

import app.episodes.EpisodeItem;

/** Audience Network interstitial listener of the episode ads: shows the ad once loaded and goes on with the episode when it is dismissed. */
public class FacebookAdListener extends InterstitialListener2 {
    public final AdsManager.AdsManagerHandler handler;
    public final boolean directCall;
    public final EpisodeItem item;
    public final int position;

    // As in InterstitialListener2, with directCall the episode plays at once; otherwise its streams are shown.
    public FacebookAdListener(AdsManager.AdsManagerHandler handler, InterstitialAd ad, boolean directCall, EpisodeItem item, int position) {
        // The superclass gets the same values. These fields keep them readable here, where
        // directCall false shows the streams.
        super(handler, ad, directCall, item, position);
        this.handler = handler;
        this.directCall = directCall;
        this.item = item;
        this.position = position;
    }
}
