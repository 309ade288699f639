// Wraps a view of a list screen that is shown once a change to the list has gone through.
package dialogs;

import android.view.View;

public class ReportAnimeDialog {

    public final View view;

    public ReportAnimeDialog(View view) {
        this.view = view;
    }

    public void setVisible(boolean visible) {
        // GONE also gives up the view's layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
