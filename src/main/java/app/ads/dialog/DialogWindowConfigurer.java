/*
 * Copies the dialog window's current attributes into the given layout parameters object, changing
 * that object in place.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.view.WindowManager;

public final class DialogWindowConfigurer {

    public static void copyWindowAttributes(Dialog dialog, WindowManager.LayoutParams layoutParams) {
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
    }
}
