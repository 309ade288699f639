// Stand-in for Smaato's StaticImageAdContentView: a FrameLayout showing an image ad; a(...) passes a click on
// it to the listener it wraps.
package com.smaato.sdk.image.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class StaticImageAdContentView extends FrameLayout {
    public StaticImageAdContentView(Context context) {
        super(context);
    }

    public static void a(StaticImageAdContentView adView, View.OnClickListener listener, View clicked) {
        if (listener != null) {
            listener.onClick(clicked);
        }
    }
}
