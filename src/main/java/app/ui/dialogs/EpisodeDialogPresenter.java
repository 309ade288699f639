// Shows the qualities of a latest episode's video in a dialog; a tapped quality plays through the episode row.
package app.ui.dialogs;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.najlepsieonlinefilmy.R;

import java.util.ArrayList;

import app.ads.dialog.DialogClickListener;
import app.episodes.EpisodeItem;
import app.ui.actions.EpisodeDialogs;
import quality.QualityOption;

public class EpisodeDialogPresenter {

    public final EpisodeDialogs.EpisodeHandler owner;
    public final EpisodeItem item;
    // The index of the episode's video the qualities belong to.
    public final int index;

    public EpisodeDialogPresenter(EpisodeDialogs.EpisodeHandler owner, EpisodeItem item, int index) {
        this.owner = owner;
        this.item = item;
        this.index = index;
    }

    /**
     * Builds one tappable text row per quality, in list order, inside a scrollable column. An
     * empty list still shows the dialog, with no rows.
     */
    public void show(ArrayList<QualityOption> qualities) {
        Dialog dialog = new Dialog(owner.owner.context);
        dialog.setTitle(R.string.select_qualities);
        LinearLayout list = new LinearLayout(owner.owner.context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels using the screen density. For example, density 2.0 gives 32 px
        // on every side, and the cast truncates fractions toward zero.
        int padding = (int) (16 * owner.owner.context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < qualities.size(); i++) {
            TextView row = new TextView(owner.owner.context);
            row.setText(qualities.get(i).label);
            row.setPadding(padding, padding, padding, padding);
            // Each listener gets the whole quality list, the tapped row's index and the dialog, so
            // it knows which quality was chosen and which dialog it belongs to.
            row.setOnClickListener(new DialogClickListener(this, item, index, qualities, i, dialog));
            list.addView(row);
        }
        // Wrapping the column in a ScrollView keeps a long quality list reachable on small
        // screens.
        ScrollView scroll = new ScrollView(owner.owner.context);
        scroll.addView(list);
        dialog.setContentView(scroll);
        dialog.show();
    }
}
