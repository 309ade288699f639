// Stand-in for the Cast SDK's internal IntroductoryOverlay implementation (zzy): a() shows the overlay over the activity until it is tapped.
package com.google.android.gms.internal.cast;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

public class zzy implements IntroductoryOverlay {

    private static final String PREFS = "googlecast-introOverlay";
    private static final String KEY_SHOWN = "googlecast-introOverlayShown";

    private final Activity activity;
    private final View anchor;
    private final String title;
    private final int colorRes;
    private final boolean singleTime;
    private final OnOverlayDismissedListener listener;
    private FrameLayout overlayView;

    public zzy(Activity activity, View anchor, String title, int colorRes, boolean singleTime,
            OnOverlayDismissedListener listener) {
        this.activity = activity;
        this.anchor = anchor;
        this.title = title;
        this.colorRes = colorRes;
        this.singleTime = singleTime;
        this.listener = listener;
    }

    /**
     * Shows the overlay on top of the activity's window. A single-time overlay that was shown
     * before is not shown again. Tapping the overlay removes it and tells the listener.
     */
    public void a() {
        if (overlayView != null || activity.isFinishing()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (singleTime && prefs.getBoolean(KEY_SHOWN, false)) {
            return;
        }
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();

        FrameLayout layer = new FrameLayout(activity);
        int color = colorRes != 0 ? activity.getColor(colorRes) : Color.BLACK;
        layer.setBackgroundColor(Color.argb(0xE6, Color.red(color), Color.green(color), Color.blue(color)));
        layer.setClickable(true);
        layer.setOnClickListener(v -> dismiss());

        TextView text = new TextView(activity);
        text.setText(title);
        text.setTextColor(Color.WHITE);
        text.setTextSize(20f);
        text.setGravity(Gravity.CENTER_HORIZONTAL);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        textParams.topMargin = anchorBottom(root);
        layer.addView(text, textParams);

        root.addView(layer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlayView = layer;
        if (singleTime) {
            prefs.edit().putBoolean(KEY_SHOWN, true).apply();
        }
    }

    /** Places the title just below the anchor when it is on screen, else a third of the way down. */
    private int anchorBottom(ViewGroup root) {
        if (anchor != null && anchor.isShown()) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            return location[1] + anchor.getHeight();
        }
        return root.getHeight() / 3;
    }

    private void dismiss() {
        if (overlayView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) overlayView.getParent();
        if (parent != null) {
            parent.removeView(overlayView);
        }
        overlayView = null;
        if (listener != null) {
            listener.onOverlayDismissed();
        }
    }
}
