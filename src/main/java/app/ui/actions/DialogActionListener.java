/*
 * Handles a click in a source-picker dialog by opening the first quality option's URL for a media
 * item, then hiding the dialog. The action code picks the opener: 0 calls AnimeUtils.openMedia,
 * and any other value calls openMediaFromDialog. Both openers receive the context and settings
 * reached through holder.outer.controller.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.ArrayList;

import quality.QualityOption;
import app.ui.AnimeUtils;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final MediaDetailsController.MediaDetailsCallbacks.AnimeSourceWrapper holder;
    public final ArrayList items;
    public final Media media;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                MediaDetailsController.MediaDetailsCallbacks.AnimeSourceWrapper holder = this.holder;
                ArrayList items = this.items;
                Media media = this.media;
                Dialog dialog = this.dialog;
                // Only index 0 is read, so items must hold at least one QualityOption; an empty
                // list throws IndexOutOfBoundsException and the dialog stays open.
                AnimeUtils.openMedia(holder.outer.controller.context, ((QualityOption) items.get(0)).url, media, holder.outer.controller.settings);
                dialog.hide();
                return;
            default:
                holder = this.holder;
                items = this.items;
                media = this.media;
                dialog = this.dialog;
                AnimeUtils.openMediaFromDialog(holder.outer.controller.context, ((QualityOption) items.get(0)).url, media, holder.outer.controller.settings);
                dialog.hide();
                return;
        }
    }

    public DialogActionListener(MediaDetailsController.MediaDetailsCallbacks.AnimeSourceWrapper holder, ArrayList items, Media media, Dialog dialog, int action) {
        this.action = action;
        this.holder = holder;
        this.items = items;
        this.media = media;
        this.dialog = dialog;
    }
}
