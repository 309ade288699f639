package adevents;

// The steps of a mid-roll ad the player's progress loop asks its ad helper for.
public enum AdEvent {
    /**
     * SHOW_ADS does nothing unless an earlier MAKE_AD_CALL readied a loader.
     */
    MAKE_AD_CALL,
    SHOW_ADS
}
