// Stand-in for Smaato's VastEventTracker: c(tracker, tracking) lets each tracking through once, so none
// fires twice.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.Tracking;

import java.util.HashSet;
import java.util.Set;

public class VastEventTracker {
    private final Set<Tracking> triggered = new HashSet<>();

    public static boolean c(VastEventTracker tracker, Tracking tracking) {
        return tracker.triggered.add(tracking);
    }
}
