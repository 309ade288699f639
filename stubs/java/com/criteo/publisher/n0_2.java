// Stand-in for an internal class of the Criteo SDK: its shared instance l is a video-ended callback
// that has nothing to do when a video ends.
package com.criteo.publisher;

import com.appnext.core.callbacks.OnVideoEnded;

public final class n0_2 implements OnVideoEnded {
    public static final n0_2 l = new n0_2();

    private n0_2() {
    }

    @Override
    public void videoEnded() {
    }
}
