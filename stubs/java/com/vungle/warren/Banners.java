// Stand-in for Vungle's Banners: checks a banner placement and builds its view.
package com.vungle.warren;

import android.content.Context;

import com.vungle.warren.error.VungleException;

public class Banners {

    private Banners() {
    }

    /** Whether a banner of this size can be shown for the placement. */
    public static boolean canPlayAd(String placementId, AdConfig.AdSize adSize) {
        // Needs no prior banner load, unlike Vungle, where canPlayAd stays false until the banner
        // has loaded.
        return placementId != null && !placementId.isEmpty() && adSize != null;
    }

    /**
     * Builds the banner view for the placement, which reports its playback to the callback once
     * it is on screen. Returns null, after telling the callback, when the banner cannot be shown.
     */
    public static VungleBanner getBanner(String placementId, BannerAdConfig config, PlayAdCallback callback) {
        AdConfig.AdSize adSize = config == null ? null : config.getAdSize();
        if (!canPlayAd(placementId, adSize)) {
            reportError(callback, placementId, "Banner cannot be shown for placement " + placementId);
            return null;
        }
        Context context = applicationContext();
        if (context == null) {
            reportError(callback, placementId, "No application context to build the banner in");
            return null;
        }
        return new VungleBanner(context, placementId, adSize, callback);
    }

    private static void reportError(PlayAdCallback callback, String placementId, String message) {
        if (callback != null) {
            callback.onError(placementId, new VungleException(message));
        }
    }

    /** The SDK keeps the application context; here it is read from the running process. */
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
