// Stand-in for ExoPlayer 2's C: the shared constants the app reads.
package com.google.android.exoplayer2;

public final class C {

    /** Marks a time or duration that is not known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {
    }
}
