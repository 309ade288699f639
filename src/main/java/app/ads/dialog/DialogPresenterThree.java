/*
 * Follows the same steps as DialogPresenter. It sets a DialogDismissListener for the kind on the
 * view, shows the dialog, and then applies the given layout parameters to its window.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import app.ads.dialog.DialogDismissListener;

public final class DialogPresenterThree {

    public static void showWithClickListener(Dialog dialog, int kind, View view, WindowManager.LayoutParams layoutParams) {
        view.setOnClickListener(new DialogDismissListener(dialog, kind));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }
}
