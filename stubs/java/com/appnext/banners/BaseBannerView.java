// Stand-in for Appnext's BaseBannerView: a plain FrameLayout that takes a placement id and a size; loadAd shows
// it when both are set and hides it otherwise.
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseBannerView extends FrameLayout {
    private String placementId;
    private BannerSize bannerSize;
    private BannerAdRequest request;

    public BaseBannerView(Context context) {
        super(context);
    }

    public BaseBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerSize(BannerSize bannerSize) {
        this.bannerSize = bannerSize;
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(bannerSize.width * density));
        setMinimumHeight(Math.round(bannerSize.height * density));
    }

    /**
     * Nothing is fetched here; loadAd only shows or hides this empty view.
     */
    public void loadAd(BannerAdRequest request) {
        this.request = request;
        boolean ready = placementId != null && !placementId.isEmpty() && bannerSize != null;
        setVisibility(ready ? VISIBLE : GONE);
    }
}
