// Prepares an existing dialog: window feature, content layout and cancelable flag.
package app.ads.dialog;

import android.app.Dialog;
import android.view.Window;

public final class DialogFactory {

    /**
     * Requests the window feature, sets the layout and the cancelable flag, and returns the
     * dialog's window for the caller to size.
     */
    public static Window prepare(Dialog dialog, int feature, int layoutId, boolean cancelable) {
        // The feature must be requested before setContentView, or Android throws
        // AndroidRuntimeException.
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layoutId);
        dialog.setCancelable(cancelable);
        // The window is returned unsized; the caller sets its attributes.
        return dialog.getWindow();
    }
}
