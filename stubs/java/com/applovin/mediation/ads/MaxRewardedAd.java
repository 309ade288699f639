// Stand-in for AppLovin MAX's MaxRewardedAd: one instance per ad unit that loads, shows and rewards through its listener.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends MaxFullscreenAd<MaxRewardedAdListener> {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    // The same ad unit always gives the same instance, so a loaded ad survives between calls.
    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd instance = INSTANCES.get(adUnitId);
        if (instance == null) {
            instance = new MaxRewardedAd(adUnitId, activity);
            INSTANCES.put(adUnitId, instance);
        } else {
            instance.activity = activity;
        }
        return instance;
    }

    // Plays the loaded ad to the end: displayed, video started and completed, rewarded, hidden.
    @Override
    void play(MaxRewardedAdListener listener) {
        listener.onAdDisplayed(ad);
        listener.onRewardedVideoStarted(ad);
        listener.onRewardedVideoCompleted(ad);
        // The reward is always an empty label and amount zero here, whatever the ad unit grants.
        listener.onUserRewarded(ad, new MaxReward("", 0));
        listener.onAdHidden(ad);
    }
}
