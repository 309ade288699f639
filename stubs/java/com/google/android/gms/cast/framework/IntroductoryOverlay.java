// Stand-in for the Cast framework's IntroductoryOverlay: the one-time "introducing Cast" overlay; the Builder's fields d (title),
// e (dismiss listener), f (single time) and its methods b (colour) and a (build) keep the short names the app calls.
package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.internal.cast.zzy;

public interface IntroductoryOverlay {

    /** Told when the overlay has been dismissed. */
    interface OnOverlayDismissedListener {

        void onOverlayDismissed();
    }

    class Builder {

        private final Activity activity;
        private final View anchor;
        private int colorRes;

        /** The title text. */
        public String d;
        /** The listener told when the overlay is dismissed. */
        public OnOverlayDismissedListener e;
        /** Whether the overlay is shown only once per app install. */
        public boolean f;

        public Builder(Activity activity, MenuItem menuItem) {
            this(activity, menuItem != null ? menuItem.getActionView() : null);
        }

        public Builder(Activity activity, View anchor) {
            if (activity == null) {
                throw new IllegalArgumentException("activity can't be null");
            }
            this.activity = activity;
            this.anchor = anchor;
        }

        /** Sets the overlay colour from a colour resource id. */
        public Builder b(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public IntroductoryOverlay a() {
            return new zzy(activity, anchor, d, colorRes, f, e);
        }
    }
}
