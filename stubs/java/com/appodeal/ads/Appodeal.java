// Stand-in for Appodeal's Appodeal entry point: shows ads by type flag and reports to the registered callbacks.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class Appodeal {

    public static final int INTERSTITIAL = 3;
    public static final int REWARDED_VIDEO = 128;
    private static final int BANNER_VIEW = 64;

    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;
    private static BannerCallbacks bannerCallbacks;
    private static int bannerViewId = View.NO_ID;
    private static WeakReference<View> shownBanner;
    private static final List<Runnable> pendingInterstitials = new ArrayList<>();
    private static final List<Runnable> pendingRewardedVideos = new ArrayList<>();
    private static Handler mainHandler;
    private static String initializedKey;
    private static int initializedTypes;

    private Appodeal() {
    }

    /** Records the app key and the ad types the app will show; nothing is fetched. */
    public static void initialize(Activity activity, String appKey, int adTypes) {
        initializedKey = appKey;
        initializedTypes = adTypes;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    /** The id of the view in the activity that a banner-view show makes visible. */
    public static void setBannerViewId(int viewId) {
        bannerViewId = viewId;
    }

    /**
     * Shows the ad types in the flags. Interstitials and rewarded videos run on the main looper
     * after this call returns, as an ad screen would, and report to the callbacks registered by
     * then: shown, then finished for a rewarded video, then closed. A banner view is made
     * visible at once and reported loaded, then shown. Returns whether anything was shown.
     */
    public static boolean show(Activity activity, int adTypes) {
        boolean usable = activity != null && !activity.isFinishing();
        boolean shown = false;
        // Unlike Appodeal, this stub shows with no loaded ad or initialize call; only a null or
        // finishing activity fails.
        if ((adTypes & INTERSTITIAL) != 0) {
            showInterstitial(usable);
            shown |= usable;
        }
        if ((adTypes & REWARDED_VIDEO) != 0) {
            showRewardedVideo(usable);
            shown |= usable;
        }
        if ((adTypes & BANNER_VIEW) != 0 && usable) {
            View banner = activity.findViewById(bannerViewId);
            if (banner != null) {
                banner.setVisibility(View.VISIBLE);
                shownBanner = new WeakReference<>(banner);
                shown = true;
                if (bannerCallbacks != null) {
                    // The height is always 50 and isPrecache false here, where Appodeal reports
                    // the loaded banner's own.
                    bannerCallbacks.onBannerLoaded(50, false);
                    bannerCallbacks.onBannerShown();
                }
            }
        }
        return shown;
    }

    /** Drops the ads of the given types: shows not yet run are cancelled and a shown banner view is hidden. */
    public static void destroy(int adTypes) {
        if ((adTypes & INTERSTITIAL) != 0) {
            cancel(pendingInterstitials);
        }
        if ((adTypes & REWARDED_VIDEO) != 0) {
            cancel(pendingRewardedVideos);
        }
        if ((adTypes & BANNER_VIEW) != 0 && shownBanner != null) {
            View banner = shownBanner.get();
            if (banner != null) {
                banner.setVisibility(View.GONE);
            }
            shownBanner = null;
        }
    }

    private static void showInterstitial(final boolean usable) {
        post(pendingInterstitials, new Runnable() {
            @Override
            public void run() {
                InterstitialCallbacks callbacks = interstitialCallbacks;
                if (callbacks == null) {
                    return;
                }
                if (!usable) {
                    callbacks.onInterstitialShowFailed();
                    return;
                }
                // No Loaded callback ever fires for interstitials or rewarded videos in this stub.
                callbacks.onInterstitialShown();
                callbacks.onInterstitialClosed();
            }
        });
    }

    private static void showRewardedVideo(final boolean usable) {
        post(pendingRewardedVideos, new Runnable() {
            @Override
            public void run() {
                RewardedVideoCallbacks callbacks = rewardedVideoCallbacks;
                if (callbacks == null) {
                    return;
                }
                if (!usable) {
                    callbacks.onRewardedVideoShowFailed();
                    return;
                }
                callbacks.onRewardedVideoShown();
                // No reward is configured for this stand-in, so the amount and name are empty.
                callbacks.onRewardedVideoFinished(0, "");
                callbacks.onRewardedVideoClosed(true);
            }
        });
    }

    private static void post(final List<Runnable> pending, final Runnable show) {
        Looper looper = Looper.getMainLooper();
        if (looper == null) {
            show.run();
            return;
        }
        if (mainHandler == null) {
            mainHandler = new Handler(looper);
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                pending.remove(this);
                show.run();
            }
        };
        pending.add(task);
        mainHandler.post(task);
    }

    private static void cancel(List<Runnable> pending) {
        for (Runnable task : pending) {
            mainHandler.removeCallbacks(task);
        }
        pending.clear();
    }
}
