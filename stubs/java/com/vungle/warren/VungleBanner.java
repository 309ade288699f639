// Stand-in for Vungle's VungleBanner: a plain view that reports start and viewed once shown.
package com.vungle.warren;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * An empty view sized to the banner, while the real Vungle banner shows the ad's content in it.
 */
public class VungleBanner extends RelativeLayout {

    private final String placementId;
    private final PlayAdCallback callback;
    private boolean started;

    public VungleBanner(Context context, String placementId, AdConfig.AdSize adSize, PlayAdCallback callback) {
        super(context);
        this.placementId = placementId;
        this.callback = callback;
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(adSize.getWidth() * density));
        setMinimumHeight(Math.round(adSize.getHeight() * density));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!started) {
            started = true;
            if (callback != null) {
                callback.onAdStart(placementId);
                callback.onAdViewed(placementId);
            }
        }
    }
}
