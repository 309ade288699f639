// Stand-in for ExoPlayer 2's MediaSource: the media a player is prepared with.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Timeline;

public interface MediaSource {

    /** Returns the media's timeline as far as it is known, or Timeline.EMPTY. */
    Timeline getTimeline();

    /** Frees what the source holds; the source is not used afterwards. */
    void releaseSource();
}
