// Stand-in for AppLovin MAX's MaxAd: the ad handed to MAX listener callbacks, tied to its ad unit.
package com.applovin.mediation;

/**
 * A class here, while in the MAX SDK MaxAd is an interface.
 */
public class MaxAd {
    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
