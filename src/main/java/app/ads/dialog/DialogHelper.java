/*
 * Attaches a DialogDismissListener with the given kind to the view, shows the dialog, and then
 * applies the layout params to its window.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import app.ads.dialog.DialogDismissListener;

public final class DialogHelper {
    public static void showClickableDialog(final Dialog dialog, final int kind, final View view, final WindowManager.LayoutParams params) {
        view.setOnClickListener(new DialogDismissListener(dialog, kind));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }
}
