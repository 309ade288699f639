/*
 * Shows a short toast with a media item's label when a row bound by MediaAdapter is long-pressed:
 * type 0 shows the title and any other type shows the name, and the toast uses the context of the
 * holder's outer adapter.
 */
package app.ui.actions;

import android.view.View;
import android.widget.Toast;

import com.najlepsieonlinefilmy.data.local.entity.Media;

public final class MediaLabelLongClickListener implements View.OnLongClickListener {
    public final Media media;
    public final int type;
    public final MediaAdapter.MediaViewHolder holder;

    public MediaLabelLongClickListener(MediaAdapter.MediaViewHolder holder, Media movie, int i) {
        this.type = i;
        this.holder = holder;
        this.media = movie;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                MediaAdapter.MediaViewHolder movieHolder = this.holder;
                Media movie = this.media;
                // Appending an empty string makes a null title display as the text "null" instead
                // of failing.
                Toast.makeText(movieHolder.outer.context, movie.getTitle() + "", Toast.LENGTH_SHORT).show();
                // Returning false reports the long press as not consumed, and both branches do
                // this.
                return false;
            default:
                MediaAdapter.MediaViewHolder serieHolder = this.holder;
                Media serie = this.media;
                Toast.makeText(serieHolder.outer.context, serie.getName() + "", Toast.LENGTH_SHORT).show();
                return false;
        }
    }
}
