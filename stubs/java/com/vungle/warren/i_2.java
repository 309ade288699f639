// Stand-in for Vungle's BannerAdConfig under its obfuscated name i_2: holds the size of a banner.
package com.vungle.warren;

public class i_2 {

    private AdConfig.AdSize adSize;

    public i_2() {
    }

    /** Returns the banner size, or null when none was set. */
    public AdConfig.AdSize a() {
        return adSize;
    }

    /** Sets the banner size. */
    public void b(AdConfig.AdSize adSize) {
        this.adSize = adSize;
    }
}
