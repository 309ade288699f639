/*
 * Attaches a DialogDismissListener built from the dialog and kind as the view's click handler,
 * then shows the dialog and applies layoutParams to its window once it is showing.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import app.ads.dialog.DialogDismissListener;

public final class DialogUtils {
    public static void showDialogWithClick(Dialog dialog, int kind, View view, WindowManager.LayoutParams layoutParams) {
        view.setOnClickListener(new DialogDismissListener(dialog, kind));

        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }
}
