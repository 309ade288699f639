package util;

import android.app.Activity;
import android.view.View;

// Shows or hides an activity's system bars after a delay.
public final class ActivityHelper {

    // Immersive full screen: navigation and status bars hidden until the user swipes them in.
    private static final int HIDDEN = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN;

    /**
     * Passing true restores the system bars and false hides them. The change waits delayMs on the
     * decor view, and nothing cancels one already posted.
     */
    public static void showMessage(Activity activity, boolean show, int delayMs) {
        final View decor = activity.getWindow().getDecorView();
        decor.postDelayed(new Runnable() {
            @Override
            public void run() {
                decor.setSystemUiVisibility(show ? View.SYSTEM_UI_FLAG_VISIBLE : HIDDEN);
            }
        }, delayMs);
    }

}
