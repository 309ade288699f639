// Creates a dialog with a window feature, a content layout and a cancelable flag.
package app.ads.dialog;

import android.app.Dialog;
import android.content.Context;

public final class DialogFactory2 {

    /**
     * Builds a new dialog on the context and prepares it like DialogFactory.prepare.
     */
    public static Dialog create(Context context, int feature, int layoutId, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // The dialog comes back unsized and not shown; callers size its window before showing it.
        DialogFactory.prepare(dialog, feature, layoutId, cancelable);
        return dialog;
    }
}
