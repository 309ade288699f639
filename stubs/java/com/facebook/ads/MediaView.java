// Stand-in for Audience Network's MediaView: a FrameLayout that holds a native ad's media and its listener.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    private MediaViewListener listener;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MediaViewListener listener) {
        // Stored only and never called in this stub; the real MediaView reports video events to
        // it.
        this.listener = listener;
    }
}
