/*
 * Shows a toast with a media item's label when a row bound by MediaListAdapter is long-pressed.
 * The mapping is the reverse of MediaLabelLongClickListener: type 0 shows the name and any other
 * type shows the title.
 */
package app.ui.actions;

import android.view.View;
import android.widget.Toast;

import com.najlepsieonlinefilmy.data.local.entity.Media;

import app.listeners.MediaListAdapter;

public final class MediaNameLongClickListener implements View.OnLongClickListener {
    public final Media media;
    public final int type;
    public final MediaListAdapter.MediaViewHolder holder;

    public MediaNameLongClickListener(MediaListAdapter.MediaViewHolder holder, Media movie, int i) {
        this.type = i;
        this.holder = holder;
        this.media = movie;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                MediaListAdapter.MediaViewHolder serieHolder = this.holder;
                Media serie = this.media;
                // A null name is shown as the text "null" because of the appended empty string.
                Toast.makeText(serieHolder.outer.context, serie.getName() + "", Toast.LENGTH_SHORT).show();
                // Returning false leaves the long press unconsumed.
                return false;
            default:
                MediaListAdapter.MediaViewHolder movieHolder = this.holder;
                Media movie = this.media;
                Toast.makeText(movieHolder.outer.context, movie.getTitle() + "", Toast.LENGTH_SHORT).show();
                return false;
        }
    }
}
