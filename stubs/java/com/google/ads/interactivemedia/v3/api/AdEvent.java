// Stand-in for the IMA SDK's AdEvent: an ad playback event (its type and ad), delivered to an AdEvent.AdEventListener.
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {

    AdEventType getType();

    Ad getAd();

    /** Receives the ad events of an ads manager. */
    interface AdEventListener {

        void onAdEvent(AdEvent adEvent);
    }

    /** The kinds of ad event. */
    enum AdEventType {
        LOADED,
        ALL_ADS_COMPLETED
    }
}
