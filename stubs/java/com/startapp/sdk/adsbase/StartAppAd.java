// Stand-in for StartApp's StartAppAd: loads in a mode, then shows, completes a rewarded video, and hides through its listeners.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public class StartAppAd extends Ad {
    private AdMode mode;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
        super(context);
    }

    public enum AdMode {
        REWARDED_VIDEO
    }

    // Shows a standalone interstitial that nobody listens to.
    public static void showAd(Context context) {
        new StartAppAd(context).showAd();
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    // Completes on the main thread after this call returns, like a network load.
    public void loadAd(AdMode mode, final AdEventListener listener) {
        // Always succeeds; a real StartApp load can call onFailedToReceiveAd.
        this.mode = mode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onReceiveAd(StartAppAd.this);
                }
            }
        });
    }

    public boolean showAd() {
        return showAd((AdDisplayListener) null);
    }

    // An ad not loaded beforehand is fetched as part of showing. A rewarded video reports
    // completion between being displayed and hidden.
    public boolean showAd(final AdDisplayListener listener) {
        final AdMode shownMode = mode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.adDisplayed(StartAppAd.this);
                }
                if (shownMode == AdMode.REWARDED_VIDEO && videoListener != null) {
                    videoListener.onVideoCompleted();
                }
                if (listener != null) {
                    listener.adHidden(StartAppAd.this);
                }
            }
        });
        // Always true, unlike StartApp, which returns false when nothing shows.
        return true;
    }
}
