// A row of the player sheet for a quality of a serie episode's resolved link: VLC (0), MX Player (1) or Web Video Cast (2).
package details;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.ads.dialog.SubStreamClickListener;
import app.episodes.EpisodeItem;

public final class DetailSubOptionListener implements View.OnClickListener {
    public final DetailAdResolveListener listener;
    public final ArrayList options;
    public final int which;
    public final EpisodeItem episode;
    public final Dialog dialog;
    public final int kind;

    public DetailSubOptionListener(DetailAdResolveListener listener, ArrayList options, int which, EpisodeItem episode, Dialog dialog, int kind) {
        this.listener = listener;
        this.options = options;
        this.which = which;
        this.episode = episode;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The kind, the row index and the sheet all go to SubStreamClickListener.open; context and
        // settings come from the resolve listener's holder.
        SubStreamClickListener.open(listener.holder.outer.context, listener.holder.outer.settingsManager, options, which, episode, dialog, kind);
    }
}
