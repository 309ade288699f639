// Stand-in for Vungle's BannerAdConfig: holds the size of a banner.
package com.vungle.warren;

public class BannerAdConfig {

    private AdConfig.AdSize adSize;

    public BannerAdConfig() {
    }

    /** Returns the banner size, or null when none was set. */
    public AdConfig.AdSize getAdSize() {
        return adSize;
    }

    /** Sets the banner size. */
    public void setAdSize(AdConfig.AdSize adSize) {
        this.adSize = adSize;
    }
}
