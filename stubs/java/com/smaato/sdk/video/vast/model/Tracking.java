// Stand-in for Smaato's VAST Tracking: one tracking url and the event it fires on.
package com.smaato.sdk.video.vast.model;

public class Tracking {
    public final String event;
    public final String url;

    public Tracking(String event, String url) {
        this.event = event;
        this.url = url;
    }
}
