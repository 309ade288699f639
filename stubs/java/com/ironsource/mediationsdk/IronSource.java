// Stand-in for IronSource's IronSource: static SDK entry point for init, interstitials, rewarded videos and banners.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSource {
    private static final int ERROR_NO_INTERSTITIAL = -1;

    private static Activity activity;
    private static String appKey;
    private static AD_UNIT[] adUnits = new AD_UNIT[0];
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;

    private IronSource() {
    }

    public enum AD_UNIT {
        INTERSTITIAL
    }

    // Only records what the app initialised the SDK with.
    public static synchronized void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.activity = activity;
        IronSource.appKey = appKey;
        IronSource.adUnits = adUnits.clone();
    }

    public static synchronized void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static synchronized void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    // Completes on the main thread after this call returns and reports ready to the listener set by then.
    public static void loadInterstitial() {
        post(new Runnable() {
            @Override
            public void run() {
                InterstitialListener listener;
                synchronized (IronSource.class) {
                    interstitialReady = true;
                    listener = interstitialListener;
                }
                if (listener != null) {
                    listener.onInterstitialAdReady();
                }
            }
        });
    }

    // Shows the loaded interstitial (opened, show succeeded, closed) or reports a show failure if none is loaded.
    public static void showInterstitial(final String placementName) {
        final boolean wasReady;
        synchronized (IronSource.class) {
            wasReady = interstitialReady;
            interstitialReady = false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                InterstitialListener listener = currentInterstitialListener();
                if (listener == null) {
                    return;
                }
                if (!wasReady) {
                    listener.onInterstitialAdShowFailed(new IronSourceError(ERROR_NO_INTERSTITIAL, "No interstitial loaded for " + placementName));
                    return;
                }
                listener.onInterstitialAdOpened();
                listener.onInterstitialAdShowSucceeded();
                listener.onInterstitialAdClosed();
            }
        });
    }

    // Plays a rewarded video for the placement: opened, started, ended, rewarded, closed.
    public static void showRewardedVideo(final String placementName) {
        post(new Runnable() {
            @Override
            public void run() {
                RewardedVideoListener listener = currentRewardedVideoListener();
                if (listener == null) {
                    return;
                }
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoAdStarted();
                listener.onRewardedVideoAdEnded();
                listener.onRewardedVideoAdRewarded(new Placement(placementName));
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    // Completes on the main thread after this call returns and reports loaded to the banner's listener.
    public static void loadBanner(final IronSourceBannerLayout banner, String placementName) {
        post(new Runnable() {
            @Override
            public void run() {
                banner.onLoaded();
            }
        });
    }

    private static synchronized InterstitialListener currentInterstitialListener() {
        return interstitialListener;
    }

    private static synchronized RewardedVideoListener currentRewardedVideoListener() {
        return rewardedVideoListener;
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
