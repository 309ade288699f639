// Stand-in for ExoPlayer 2's TrackSelectionArray: the tracks selected for each renderer.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {

    /** The number of selections. */
    public final int length;

    public TrackSelectionArray(int length) {
        this.length = length;
    }
}
