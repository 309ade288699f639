// A row of the player sheet for a quality of a resolved stream list link: VLC (0), MX Player (1) or Web Video Cast (2).
package app.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.episodes.EpisodeItem;
import app.settings.UserSettings;
import app.ui.AnimeUtils;
import quality.QualityOption;

/**
 * Keeps what the sheet row needs and leaves all the work to the static open.
 */
public final class SubStreamClickListener implements View.OnClickListener {
    /**
     * The resolve listener whose holder's adapter supplies the context and settings.
     */
    public final SubStreamResolveListener listener;
    /**
     * A raw list of QualityOption entries, and which is the index of the chosen one.
     */
    public final ArrayList options;
    public final int which;
    public final EpisodeItem episode;
    public final Dialog dialog;
    public final int kind;

    public SubStreamClickListener(SubStreamResolveListener listener, ArrayList options, int which, EpisodeItem episode, Dialog dialog, int kind) {
        this.listener = listener;
        this.options = options;
        this.which = which;
        this.episode = episode;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        open(listener.holder.outer.context, listener.holder.outer.settingsManager, options, which, episode, dialog, kind);
    }

    // Shared with DetailSubOptionListener, the same row for a serie episode's link.
    public static void open(Context context, UserSettings settings, ArrayList options, int which, EpisodeItem episode, Dialog dialog, int kind) {
        // The cast expects every entry to be a QualityOption.
        String url = ((QualityOption) options.get(which)).url;
        // Kinds 0 and 1 each have their own launcher, and 2 or any other value uses the fallback
        // launcher.
        if (kind == 0) {
            AnimeUtils.openEpisodeStream(context, url, episode, settings);
        } else if (kind == 1) {
            AnimeUtils.openEpisodeStreamAlternate(context, url, episode, settings);
        } else {
            AnimeUtils.openEpisodeStreamFallback(context, url, episode, settings);
        }
        // The dialog is hidden after the launch call returns, not dismissed.
        dialog.hide();
    }
}
