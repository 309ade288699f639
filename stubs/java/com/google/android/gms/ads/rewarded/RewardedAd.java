// Stand-in for Google Mobile Ads' RewardedAd: static load() for an ad unit, then a one-time show() that reports shown, reward, dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final RewardItem rewardItem;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    RewardedAd(RewardItem rewardItem) {
        this.rewardItem = rewardItem;
    }

    /** Reports the result on the main thread, after this call has returned. */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
            RewardedAdLoadCallback loadCallback) {
        MAIN.post(() -> {
            if (loadCallback == null) {
                return;
            }
            if (context == null || adRequest == null || adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST,
                        "Invalid request: missing ad unit id, context or request.", AdError.DOMAIN));
                return;
            }
            loadCallback.onAdLoaded(new RewardedAd(new RewardItem("", 1)));
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /**
     * Shows the ad once: shown, then the reward to rewardListener, then dismissed. The events are
     * posted to the main thread and go to the callback set at that time.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        final boolean alreadyShown = shown;
        shown = true;
        MAIN.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (alreadyShown || activity == null || activity.isFinishing()) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(alreadyShown
                            ? new AdError(1, "The ad has already been shown.", AdError.DOMAIN)
                            : new AdError(2, "No resumed activity to show the ad in.", AdError.DOMAIN));
                }
                return;
            }
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            // Reward and dismissal follow at once here; the real ad grants the reward after
            // viewing and dismisses when the user closes it.
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(rewardItem);
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
