// Stand-in for an internal class of ExoPlayer 2 UI (e_2): a dialog click listener over a list of choices.
package com.google.android.exoplayer2.ui;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.List;

public final class e_2 implements DialogInterface.OnClickListener {

    private final Activity activity;
    private final List<?> items;
    private int selectedIndex = -1;

    public e_2(Activity activity, List<?> items) {
        this.activity = activity;
        this.items = items;
    }

    /** Records the chosen entry of the list and closes the dialog. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (items != null && which >= 0 && which < items.size()) {
            selectedIndex = which;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public Activity getActivity() {
        return activity;
    }

    /** Returns the chosen entry, or null while none is chosen. */
    public Object getSelectedItem() {
        return selectedIndex < 0 ? null : items.get(selectedIndex);
    }
}
