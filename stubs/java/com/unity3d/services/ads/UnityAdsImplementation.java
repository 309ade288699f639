// Stand-in for Unity Ads' UnityAdsImplementation: keeps the listeners and plays one ad at a time.
package com.unity3d.services.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

public final class UnityAdsImplementation {

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static boolean showing;
    private static Handler mainHandler;

    private UnityAdsImplementation() {
    }

    /** An ad can be shown whenever none is on screen. */
    public static boolean isReady() {
        return !showing;
    }

    public static void addListener(IUnityAdsListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Plays the ad on the main looper after this call returns, as an ad screen would: the show
     * listener and every added listener get start, then completion. Bad arguments and a second
     * show while one is on screen are reported as failures.
     */
    public static void show(Activity activity, final String placementId, final IUnityAdsShowListener showListener) {
        // Unlike Unity Ads, this stub shows without any prior initialization.
        if (activity == null || placementId == null || placementId.isEmpty()) {
            fail(placementId, showListener, UnityAds.UnityAdsShowError.INVALID_ARGUMENT,
                    UnityAds.UnityAdsError.INVALID_ARGUMENT, "Activity and placement id are required");
            return;
        }
        if (showing) {
            fail(placementId, showListener, UnityAds.UnityAdsShowError.ALREADY_SHOWING,
                    UnityAds.UnityAdsError.SHOW_ERROR, "An ad is already showing");
            return;
        }
        showing = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (showListener != null) {
                    showListener.onUnityAdsShowStart(placementId);
                }
                for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                    listener.onUnityAdsStart(placementId);
                }
                showing = false;
                if (showListener != null) {
                    // Always COMPLETED here; Unity Ads reports SKIPPED when the viewer skips.
                    showListener.onUnityAdsShowComplete(placementId, UnityAds.UnityAdsShowCompletionState.COMPLETED);
                }
                for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                    listener.onUnityAdsFinish(placementId, UnityAds.FinishState.COMPLETED);
                }
            }
        });
    }

    private static void fail(String placementId, IUnityAdsShowListener showListener,
                             UnityAds.UnityAdsShowError showError, UnityAds.UnityAdsError error, String message) {
        if (showListener != null) {
            showListener.onUnityAdsShowFailure(placementId, showError, message);
        }
        for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
            listener.onUnityAdsError(error, message);
        }
    }

    private static void post(Runnable task) {
        Looper looper = Looper.getMainLooper();
        if (looper == null) {
            task.run();
            return;
        }
        if (mainHandler == null) {
            mainHandler = new Handler(looper);
        }
        mainHandler.post(task);
    }
}
