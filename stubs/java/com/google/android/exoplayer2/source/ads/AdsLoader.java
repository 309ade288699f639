// Stand-in for ExoPlayer 2's AdsLoader: loads ads for a media source and can be stopped.
package com.google.android.exoplayer2.source.ads;

public interface AdsLoader {

    /** Stops loading and playing ads. */
    void stop();
}
