// Stand-in for Appnext's Interstitial ad: loadAd reports loaded, showAd reports opened then closed, each
// delivered on the main thread after the current call returns, so callbacks set right after still get them.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

public class Interstitial {
    protected final Context context;
    protected final String placementId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnAdLoaded onAdLoaded;
    private OnAdOpened onAdOpened;
    private OnAdClicked onAdClicked;
    private OnAdClosed onAdClosed;
    private OnAdError onAdError;

    private boolean loading;
    private boolean loaded;
    private boolean showPending;

    public Interstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        this.onAdLoaded = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        this.onAdOpened = callback;
    }

    /**
     * This stub keeps the click callback but never calls it; the real ad calls it on a tap.
     */
    public void setOnAdClickedCallback(OnAdClicked callback) {
        this.onAdClicked = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        this.onAdClosed = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        this.onAdError = callback;
    }

    public void loadAd() {
        if (loading || loaded) {
            return;
        }
        loading = true;
        handler.post(this::finishLoad);
    }

    public void showAd() {
        handler.post(this::present);
    }

    protected AppnextAdCreativeType creativeType() {
        return AppnextAdCreativeType.STATIC;
    }

    // Called between opened and closed; a video ad reports its end here.
    protected void onPresented() {
    }

    private void finishLoad() {
        loading = false;
        if (placementId == null || placementId.isEmpty()) {
            showPending = false;
            reportError("No placement id");
            return;
        }
        loaded = true;
        if (onAdLoaded != null) {
            onAdLoaded.adLoaded(placementId, creativeType());
        }
        if (showPending) {
            showPending = false;
            present();
        }
    }

    private void present() {
        if (!loaded) {
            if (loading) {
                showPending = true;
            } else {
                reportError("Ad not ready");
            }
            return;
        }
        loaded = false;
        if (onAdOpened != null) {
            onAdOpened.adOpened();
        }
        onPresented();
        if (onAdClosed != null) {
            onAdClosed.onAdClosed();
        }
    }

    private void reportError(String error) {
        if (onAdError != null) {
            onAdError.adError(error);
        }
    }
}
