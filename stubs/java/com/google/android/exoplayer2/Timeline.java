// Stand-in for ExoPlayer 2's Timeline: the structure of the loaded media, here just its duration.
package com.google.android.exoplayer2;

public class Timeline {

    /** The timeline of a player with no media. */
    public static final Timeline EMPTY = new Timeline(C.TIME_UNSET);

    private final long durationMs;

    public Timeline(long durationMs) {
        this.durationMs = durationMs;
    }

    /** Returns the media's duration in ms, or C.TIME_UNSET when it is not known. */
    public long getDurationMs() {
        return durationMs;
    }

    public boolean isEmpty() {
        return this == EMPTY;
    }
}
