package app.navigation;

import android.app.Activity;
import android.content.Context;

// Applies the screen transition right after a new screen has been started.
public final class NavigationHelper {

    /**
     * No instances; only the static helper is used.
     */
    private NavigationHelper() {
    }

    /**
     * Fades the started screen in over the current one; a context that is no activity has no
     * transition to set.
     */
    public static void onActivityStarted(Context context) {
        // Must run right after startActivity, since the pending transition applies to the screen
        // just started.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
