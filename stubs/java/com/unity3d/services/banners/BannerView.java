// Stand-in for Unity Ads' BannerView: a plain view sized to its banner size that reports its load to the listener.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

public class BannerView extends RelativeLayout {

    private final String placementId;
    private final UnityBannerSize size;
    private IListener listener;
    private boolean destroyed;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /** Loads the banner at once: sizes the view and tells the listener, or reports the failure. */
    public void load() {
        if (destroyed) {
            return;
        }
        if (placementId == null || placementId.isEmpty() || size == null) {
            if (listener != null) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("Placement id and banner size are required"));
            }
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(size.getWidth() * density));
        setMinimumHeight(Math.round(size.getHeight() * density));
        // The listener is called before load returns, unlike Unity Ads, which calls it once the ad
        // arrives over the network.
        if (listener != null) {
            listener.onBannerLoaded(this);
        }
    }

    /** Takes the banner off screen; it loads no more and tells no listener. */
    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    public interface IListener {

        void onBannerLoaded(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }
}
