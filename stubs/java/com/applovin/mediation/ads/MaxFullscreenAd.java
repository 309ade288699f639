// Shared body of the AppLovin MAX full-screen ad stand-ins: loads asynchronously, then a shown ad plays its events through the listener.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

abstract class MaxFullscreenAd<L extends MaxAdListener> {
    private static final int ERROR_NOT_READY = -1;

    private final String adUnitId;
    final MaxAd ad;
    Activity activity;
    private L listener;
    private boolean ready;

    MaxFullscreenAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.ad = new MaxAd(adUnitId);
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    // Completes on the main thread after this call returns, like a network load.
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Every load succeeds in this stub; real MAX ads can report onAdLoadFailed
                // instead.
                ready = true;
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }

    // A loaded ad is used up by showing it; showing without one reports a display failure.
    public void showAd() {
        final boolean wasReady = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (!wasReady) {
                    listener.onAdDisplayFailed(ad, new MaxError(ERROR_NOT_READY, "Ad " + adUnitId + " is not ready"));
                    return;
                }
                play(listener);
            }
        });
    }

    // The events of a loaded ad being shown.
    abstract void play(L listener);
}
