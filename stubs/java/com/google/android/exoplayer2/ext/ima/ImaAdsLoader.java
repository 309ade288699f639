// Stand-in for ExoPlayer 2's IMA extension ImaAdsLoader: an ads loader for one ad tag URI.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.source.ads.AdsLoader;

public final class ImaAdsLoader implements AdsLoader {

    private final Context context;
    private final Uri adTagUri;
    private boolean started;
    private boolean released;

    public ImaAdsLoader(Context context, Uri adTagUri) {
        this.context = context;
        this.adTagUri = adTagUri;
    }

    /** Releases the given loader; the step a posted task runs. */
    public static void a(ImaAdsLoader loader) {
        loader.release();
    }

    public Uri getAdTagUri() {
        return adTagUri;
    }

    public void start() {
        if (!released) {
            started = true;
        }
    }

    @Override
    public void stop() {
        started = false;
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
