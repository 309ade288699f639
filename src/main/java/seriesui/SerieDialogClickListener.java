// A row of the player sheet of a title's stream: opens the chosen quality in MX Player (1), Web Video Cast (2) or VLC (other kinds).
package seriesui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.ArrayList;

import app.settings.UserSettings;
import app.ui.AnimeUtils;
import medialist.MediaListHost.DetailsNavigator.SerieSourceWrapper;
import quality.QualityOption;

public final class SerieDialogClickListener implements View.OnClickListener {
    public final SerieSourceWrapper wrapper;
    /**
     * Raw list of QualityOption values; onClick casts the item at index which, the row this
     * listener was made for.
     */
    public final ArrayList items;
    public final int which;
    public final Media media;
    public final Dialog dialog;
    /**
     * 1 and 2 pick the first two openers; any other value falls through to the last one.
     */
    public final int kind;

    public SerieDialogClickListener(SerieSourceWrapper wrapper, ArrayList items, int which, Media media, Dialog dialog, int kind) {
        this.wrapper = wrapper;
        this.items = items;
        this.which = which;
        this.media = media;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Context and settings come from the host through the wrapper's parent, read at click
        // time.
        Context context = wrapper.parent.host.context;
        UserSettings settings = wrapper.parent.host.settings;
        String url = ((QualityOption) items.get(which)).url;
        if (kind == 1) {
            AnimeUtils.openMedia(context, url, media, settings);
        } else if (kind == 2) {
            AnimeUtils.openMediaFromDialog(context, url, media, settings);
        } else {
            AnimeUtils.startVlcPlayer(context, url, media, settings);
        }
        // hide closes the sheet without dismissing it, so the dialog object is kept.
        dialog.hide();
    }
}
