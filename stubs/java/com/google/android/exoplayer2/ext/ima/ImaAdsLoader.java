// Stand-in for ExoPlayer 2's IMA extension ImaAdsLoader: an ads loader for one ad tag URI.
// Started, it plays its ad on the main looper as an ad screen would: loaded at once, then all ads completed after the ad's length.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.source.ads.AdsLoader;

public final class ImaAdsLoader implements AdsLoader {

    /** How long the stand-in's ad plays, in ms. */
    private static final long AD_DURATION_MS = 10000L;

    private final Context context;
    private final Uri adTagUri;
    private AdEvent.AdEventListener adEventListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;
    private boolean released;

    public ImaAdsLoader(Context context, Uri adTagUri) {
        this.context = context;
        this.adTagUri = adTagUri;
    }

    /** Builds a loader with an ad event listener, as the IMA extension's builder does. */
    public static final class Builder {
        private final Context context;
        private AdEvent.AdEventListener adEventListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
            this.adEventListener = adEventListener;
            return this;
        }

        public ImaAdsLoader buildForAdTag(Uri adTagUri) {
            ImaAdsLoader loader = new ImaAdsLoader(context, adTagUri);
            loader.adEventListener = adEventListener;
            return loader;
        }
    }

    /** Releases the given loader; the step a posted task runs. */
    public static void a(ImaAdsLoader loader) {
        loader.release();
    }

    public Uri getAdTagUri() {
        return adTagUri;
    }

    public void start() {
        if (released) {
            return;
        }
        started = true;
        handler.post(() -> report(AdEvent.AdEventType.LOADED));
        handler.postDelayed(() -> {
            report(AdEvent.AdEventType.ALL_ADS_COMPLETED);
            started = false;
        }, AD_DURATION_MS);
    }

    private void report(AdEvent.AdEventType type) {
        if (released || adEventListener == null) {
            return;
        }
        // Every ad reports not skippable here; the real loader reports the served ad's value.
        Ad ad = () -> false;
        adEventListener.onAdEvent(new AdEvent() {
            @Override
            public AdEventType getType() {
                return type;
            }

            @Override
            public Ad getAd() {
                return ad;
            }
        });
    }

    @Override
    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        stop();
        released = true;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isReleased() {
        return released;
    }
}
