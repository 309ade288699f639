// Stand-in for IronSource's IronSourceBannerLayout: a banner FrameLayout that reports loaded to its BannerListener.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    private BannerListener bannerListener;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        // Reserve the banner's height, given in dp.
        setMinimumHeight((int) (size.getHeight() * getResources().getDisplayMetrics().density));
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    public void removeBannerListener() {
        this.bannerListener = null;
    }

    // Called by IronSource.loadBanner on the main thread once the banner has loaded.
    void onLoaded() {
        if (bannerListener != null) {
            bannerListener.onBannerAdLoaded();
        }
    }
}
