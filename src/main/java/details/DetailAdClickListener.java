// A row of the serie episode player sheet: opens the episode's link in VLC (2), MX Player (3) or Web Video Cast (4).
package details;

import android.app.Dialog;
import android.view.View;

import app.episodes.EpisodeItem;
import app.ui.AnimeUtils;
import series.DetailAdSource.DetailAdSourceKeys;

/**
 * Holds everything one row's click needs, so the row's listener does no lookups of its own.
 */
public final class DetailAdClickListener implements View.OnClickListener {
    public final DetailAdSourceKeys holder;
    public final EpisodeItem episode;
    public final int which;
    public final Dialog dialog;
    public final int kind;

    public DetailAdClickListener(DetailAdSourceKeys holder, EpisodeItem episode, int which, Dialog dialog, int kind) {
        this.holder = holder;
        this.episode = episode;
        this.which = which;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // which indexes the episode's videos. An index out of range throws
        // IndexOutOfBoundsException before any player opens.
        String url = episode.getVideos().get(which).getLink();
        // Any kind other than 2 or 3 takes the last branch, not only 4.
        if (kind == 2) {
            AnimeUtils.openEpisodeStream(holder.outer.context, url, episode, holder.outer.settingsManager);
        } else if (kind == 3) {
            AnimeUtils.openEpisodeStreamAlternate(holder.outer.context, url, episode, holder.outer.settingsManager);
        } else {
            AnimeUtils.openEpisodeStreamFallback(holder.outer.context, url, episode, holder.outer.settingsManager);
        }
        // hide() only hides the sheet's window; the dialog is not dismissed.
        dialog.hide();
    }
}
