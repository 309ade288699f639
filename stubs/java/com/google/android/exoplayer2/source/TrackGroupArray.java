// Stand-in for ExoPlayer 2's TrackGroupArray: the track groups a source exposes.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {

    public static final TrackGroupArray EMPTY = new TrackGroupArray(0);

    /** The number of track groups. */
    public final int length;

    public TrackGroupArray(int length) {
        this.length = length;
    }

    public boolean isEmpty() {
        return length == 0;
    }
}
