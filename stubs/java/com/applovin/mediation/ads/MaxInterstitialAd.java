// Stand-in for AppLovin MAX's MaxInterstitialAd: loads asynchronously, then shows and hides through its listener.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends MaxFullscreenAd<MaxAdListener> {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    @Override
    void play(MaxAdListener listener) {
        // Hidden follows displayed at once in this stub, with no user closing the ad.
        listener.onAdDisplayed(ad);
        listener.onAdHidden(ad);
    }
}
