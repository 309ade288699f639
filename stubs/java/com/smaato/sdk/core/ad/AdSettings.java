// Stand-in for Smaato's AdSettings: the publisher and ad space an ad is requested for.
package com.smaato.sdk.core.ad;

public class AdSettings {
    public final String publisherId;
    public final String adSpaceId;

    public AdSettings(String publisherId, String adSpaceId) {
        this.publisherId = publisherId;
        this.adSpaceId = adSpaceId;
    }
}
