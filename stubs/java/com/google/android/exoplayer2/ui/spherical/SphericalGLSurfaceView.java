// Stand-in for ExoPlayer 2's SphericalGLSurfaceView: a plain View standing for the 360-degree video surface.
package com.google.android.exoplayer2.ui.spherical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class SphericalGLSurfaceView extends View {

    public SphericalGLSurfaceView(Context context) {
        super(context);
    }

    public SphericalGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Redraws the given view; the step a posted task runs. */
    public static void a(SphericalGLSurfaceView view) {
        view.invalidate();
    }
}
