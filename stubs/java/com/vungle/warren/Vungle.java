// Stand-in for Vungle's Vungle entry point: loads placements and plays them, reporting to the given callbacks.
package com.vungle.warren;

import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

import java.util.HashSet;
import java.util.Set;

public class Vungle {

    private static final Set<String> loadedPlacements = new HashSet<>();
    private static Handler mainHandler;

    private Vungle() {
    }

    /** Loads the placement at once and tells the callback (which may be null). */
    public static void loadAd(String placementId, LoadAdCallback callback) {
        if (placementId == null || placementId.isEmpty()) {
            if (callback != null) {
                callback.onError(placementId, new VungleException("Placement id is empty"));
            }
            return;
        }
        // Loads without Vungle.init, which Vungle itself requires first.
        loadedPlacements.add(placementId);
        if (callback != null) {
            callback.onAdLoad(placementId);
        }
    }

    /**
     * Plays a loaded placement once. The playback runs on the main looper after this call
     * returns, as an ad screen would: start, viewed, rewarded, then end. A placement that was
     * not loaded is reported as an error instead.
     */
    public static void playAd(final String placementId, AdConfig config, final PlayAdCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                boolean loaded = placementId != null && loadedPlacements.remove(placementId);
                if (callback == null) {
                    return;
                }
                if (!loaded) {
                    callback.onError(placementId, new VungleException("No ad loaded for placement " + placementId));
                    return;
                }
                callback.onAdStart(placementId);
                callback.onAdViewed(placementId);
                // Every placement is rewarded here, unlike Vungle.
                callback.onAdRewarded(placementId);
                callback.onAdEnd(placementId, true, false);
                callback.onAdEnd(placementId);
            }
        });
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
