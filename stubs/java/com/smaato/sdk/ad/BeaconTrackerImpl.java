// Stand-in for Smaato's BeaconTrackerImpl: b(tracker, request) fires one beacon; the stand-in sends nothing
// over the network and keeps the fired beacon urls in order.
package com.smaato.sdk.ad;

import com.smaato.sdk.net.Request;

import java.util.ArrayList;
import java.util.List;

public class BeaconTrackerImpl {
    private final List<String> firedUrls = new ArrayList<>();

    public static Request b(BeaconTrackerImpl tracker, Request request) {
        tracker.firedUrls.add(request.url);
        return request;
    }
}
