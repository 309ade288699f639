/*
 * Shows a dialog, then applies the given layout params to its window.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.view.WindowManager;

public final class DialogShower {
    public static void showDialogWithParams(final Dialog dialog, final WindowManager.LayoutParams params) {
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }
}
