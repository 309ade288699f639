/*
 * Handles a click in a quality-option dialog. Codes 0 and 1 open the option at position with
 * AnimeUtils.openMedia or openMediaFromDialog. Any other code starts a stream through
 * MediaDetailsController.MediaDetailsCallbacks.startStream. Every branch then hides the dialog.
 * The five-argument constructor always sets code 2, and the six-argument one takes the code from
 * its caller.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.ArrayList;

import quality.QualityOption;
import app.ui.AnimeUtils;

public final class MediaDialogClickListener implements View.OnClickListener {
    public final int action;
    public final MediaDetailsController.MediaDetailsCallbacks.AnimeSourceWrapper holder;
    public final Media media;
    public final ArrayList items;
    public final int position;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                MediaDetailsController.MediaDetailsCallbacks.AnimeSourceWrapper holder = this.holder;
                ArrayList items = this.items;
                int position = this.position;
                Media media = this.media;
                Dialog dialog = this.dialog;
                // position must be a valid index into items; otherwise get throws
                // IndexOutOfBoundsException before the dialog is hidden.
                AnimeUtils.openMedia(holder.outer.controller.context, ((QualityOption) items.get(position)).url, media, holder.outer.controller.settings);
                dialog.hide();
                return;
            case 1:
                holder = this.holder;
                items = this.items;
                position = this.position;
                media = this.media;
                dialog = this.dialog;
                AnimeUtils.openMediaFromDialog(holder.outer.controller.context, ((QualityOption) items.get(position)).url, media, holder.outer.controller.settings);
                dialog.hide();
                return;
            default:
                holder = this.holder;
                media = this.media;
                items = this.items;
                position = this.position;
                dialog = this.dialog;
                // The stream always uses the first option's URL and label; position is not an
                // index here but is passed to startStream as its own argument.
                MediaDetailsController.MediaDetailsCallbacks.startStream(holder.outer, media, ((QualityOption) items.get(0)).url, ((QualityOption) items.get(0)).label, position);
                dialog.hide();
                return;
        }
    }

    public MediaDialogClickListener(MediaDetailsController.MediaDetailsCallbacks.AnimeSourceWrapper holder, Media media, ArrayList items, int position, Dialog dialog) {
        this.action = 2;
        this.holder = holder;
        this.media = media;
        this.items = items;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * Argument order differs from the other constructor: items and position come before media here
     * and after it there.
     */
    public MediaDialogClickListener(MediaDetailsController.MediaDetailsCallbacks.AnimeSourceWrapper holder, ArrayList items, int position, Media media, Dialog dialog, int action) {
        this.action = action;
        this.holder = holder;
        this.items = items;
        this.position = position;
        this.media = media;
        this.dialog = dialog;
    }
}
