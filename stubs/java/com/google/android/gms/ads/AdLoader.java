// Stand-in for Google Mobile Ads' AdLoader: loads a native ad for an ad unit and hands it to the listeners set on its Builder.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {

    private final Context context;
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    AdLoader(Builder builder) {
        this.context = builder.context;
        this.adUnitId = builder.adUnitId;
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    /** Reports the result on the main thread: a native ad to the native listener, or a load error. */
    public void loadAd(AdRequest adRequest) {
        mainHandler.post(() -> deliver(adRequest));
    }

    private void deliver(AdRequest adRequest) {
        if (adRequest == null || adUnitId == null || adUnitId.isEmpty() || context == null) {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST,
                        "Invalid request: missing ad unit id, context or request.", AdError.DOMAIN));
            }
            return;
        }
        // Unlike the SDK, which fetches ad content from its servers, this stub gives every valid
        // request a NativeAd whose assets are all null and whose MediaContent has no image.
        NativeAd nativeAd = new NativeAd(null, null, null, null, null, null, null, null,
                new MediaContent(null));
        if (nativeAdListener != null) {
            nativeAdListener.onNativeAdLoaded(nativeAd);
        }
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public static final class Builder {

        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private NativeAdOptions nativeAdOptions;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            // This stub stores the options but never reads them, while the SDK applies them to the
            // ads it loads.
            this.nativeAdOptions = options;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
