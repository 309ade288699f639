// Stand-in for AppLovin MAX's MaxAdView: a banner FrameLayout that reports loaded to its listener.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final MaxAd ad;
    private MaxAdViewAdListener listener;
    private Object revenueListener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.ad = new MaxAd(adUnitId);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    // Kept as given; the stand-in earns no revenue, so it never calls it.
    public void setRevenueListener(Object revenueListener) {
        this.revenueListener = revenueListener;
    }

    // Completes on the main thread after this call returns, like a network load.
    public void loadAd() {
        // Always reports a load and never calls onAdLoadFailed, unlike the MAX SDK's network load.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }
}
