// Gives a dialog window a plain background colour and returns fresh layout params for it.
package app.ads.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

public final class LayoutParamsFactory {

    /**
     * Sets the window background to the colour (0 is transparent) and returns new params; the
     * caller copies the window attributes into them.
     */
    public static WindowManager.LayoutParams create(int backgroundColor, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        // These params hold only platform defaults until the caller copies the window's attributes
        // into them.
        return new WindowManager.LayoutParams();
    }
}
