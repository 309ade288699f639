// Stand-in for Unity Ads' UnityAds facade: shows ads and registers listeners through UnityAdsImplementation.
package com.unity3d.ads;

import android.app.Activity;

import com.unity3d.services.ads.UnityAdsImplementation;

public final class UnityAds {

    private UnityAds() {
    }

    /** Shows the placement; the show listener (which may be null) gets its events. */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener showListener) {
        UnityAdsImplementation.show(activity, placementId, showListener);
    }

    /** Adds a listener told of every later ad; each call adds one more. */
    public static void addListener(IUnityAdsListener listener) {
        UnityAdsImplementation.addListener(listener);
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED,
        COMPLETED
    }

    public enum UnityAdsShowError {
        INVALID_ARGUMENT,
        ALREADY_SHOWING
    }

    public enum FinishState {
        ERROR,
        SKIPPED,
        COMPLETED
    }

    public enum UnityAdsError {
        INVALID_ARGUMENT,
        SHOW_ERROR
    }
}
