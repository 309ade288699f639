// Stand-in for Smaato's UbId: the ad space and session an unified-bidding ad belongs to.
package com.smaato.sdk.ub;

public class UbId {
    public final String adSpaceId;
    public final String sessionId;

    public UbId(String adSpaceId, String sessionId) {
        this.adSpaceId = adSpaceId;
        this.sessionId = sessionId;
    }
}
