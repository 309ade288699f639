// Stand-in for ExoPlayer 2's DefaultTimeBar: a plain View standing for the seek bar of the player UI.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DefaultTimeBar extends View {

    public DefaultTimeBar(Context context) {
        super(context);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Redraws the given time bar; the step a posted task runs. */
    public static void a(DefaultTimeBar timeBar) {
        timeBar.invalidate();
    }
}
