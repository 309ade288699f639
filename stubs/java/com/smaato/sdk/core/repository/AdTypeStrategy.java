// Stand-in for Smaato's AdTypeStrategy: which kind of ad is loaded for which publisher and ad space.
package com.smaato.sdk.core.repository;

public class AdTypeStrategy {
    public final String publisherId;
    public final String adSpaceId;

    public AdTypeStrategy(String publisherId, String adSpaceId) {
        this.publisherId = publisherId;
        this.adSpaceId = adSpaceId;
    }
}
