// Stand-in for Audience Network's NativeAd: a NativeAdBase whose views the app registers for interaction.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    // No creative media is served, so the width/height ratio is unknown and reported as 0.
    public float getAspectRatio() {
        return 0f;
    }

    // The listed views become clickable ad views; the ad and media views are only laid out by the app.
    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        registerClickableViews(clickableViews);
    }
}
