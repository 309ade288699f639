// Stand-in for PayPal checkout's DialogMaker: its button click puts the dialog in its waiting state.
package com.paypal.pyplcheckout.utils;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogMaker {
    private boolean busy;

    /**
     * Button click handler: on the first click it disables the button, hides its label and shows
     * the progress bar; later clicks are ignored. Nothing is charged or confirmed.
     */
    public static void n(DialogMaker maker, TextView label, ProgressBar progressBar, View button) {
        if (maker.busy) {
            return;
        }
        maker.busy = true;
        if (button != null) {
            button.setEnabled(false);
        }
        if (label != null) {
            label.setVisibility(View.GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
