// A row of the player sheet for a quality of a serie episode's first link: VLC (0), MX Player (1) or Web Video Cast (2).
package details;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.episodes.EpisodeItem;
import app.ui.AnimeUtils;
import quality.QualityOption;
import series.DetailAdSource.DetailAdSourceKeys;

/**
 * Carries the chosen quality's index and the player kind from the sheet to the click, which opens
 * that stream.
 */
public final class DetailOptionListener implements View.OnClickListener {
    public final DetailAdSourceKeys.Binder binder;
    /**
     * A raw list whose elements are cast to QualityOption only at click time, so a wrong element
     * type fails then with ClassCastException.
     */
    public final ArrayList options;
    public final int which;
    public final EpisodeItem episode;
    public final Dialog dialog;
    public final int kind;

    public DetailOptionListener(DetailAdSourceKeys.Binder binder, ArrayList options, int which, EpisodeItem episode, Dialog dialog, int kind) {
        this.binder = binder;
        this.options = options;
        this.which = which;
        this.episode = episode;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String url = ((QualityOption) options.get(which)).url;
        // Kinds 0 and 1 choose the first two players, and any other value takes the fallback
        // branch, not only 2.
        if (kind == 0) {
            // Context and settings come through the binder's this$1 outer object.
            AnimeUtils.openEpisodeStream(binder.this$1.outer.context, url, episode, binder.this$1.outer.settingsManager);
        } else if (kind == 1) {
            AnimeUtils.openEpisodeStreamAlternate(binder.this$1.outer.context, url, episode, binder.this$1.outer.settingsManager);
        } else {
            AnimeUtils.openEpisodeStreamFallback(binder.this$1.outer.context, url, episode, binder.this$1.outer.settingsManager);
        }
        // Hides the sheet's window once the player call returns, without dismissing the dialog.
        dialog.hide();
    }
}
