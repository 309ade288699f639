/*
 * Attaches a DialogDismissListener built from the dialog and kind to the button. It then shows the
 * dialog, and only after that overwrites the dialog window's attributes with the given layout
 * parameters.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

public final class DialogPresenter {

    public static void showWithClickListener(Dialog dialog, int kind, View button, WindowManager.LayoutParams layoutParams) {
        button.setOnClickListener(new DialogDismissListener(dialog, kind));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }
}
