// Stand-in for ExoPlayer 2's SsMediaSource: a SmoothStreaming source known by its manifest URI.
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

public final class SsMediaSource implements MediaSource {

    private final Uri manifestUri;
    private boolean released;

    public SsMediaSource(Uri manifestUri) {
        this.manifestUri = manifestUri;
    }

    /** Releases the given source; the step a posted task runs. */
    public static void a(SsMediaSource source) {
        source.releaseSource();
    }

    public Uri getManifestUri() {
        return manifestUri;
    }

    public boolean isReleased() {
        return released;
    }

    @Override
    public Timeline getTimeline() {
        // No manifest is loaded, so the duration stays unknown.
        return Timeline.EMPTY;
    }

    @Override
    public void releaseSource() {
        released = true;
    }
}
