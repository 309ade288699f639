// Stand-in for Audience Network's AdOptionsView: the ad-choices FrameLayout placed next to a native ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    private final NativeAdBase nativeAd;
    private final View nativeAdLayout;

    /**
     * An empty frame in this stub; the real view draws the ad-choices icon.
     */
    public AdOptionsView(Context context, NativeAdBase nativeAd, View nativeAdLayout) {
        super(context);
        this.nativeAd = nativeAd;
        this.nativeAdLayout = nativeAdLayout;
    }
}
