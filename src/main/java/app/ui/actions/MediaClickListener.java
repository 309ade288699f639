/*
 * Opens a details screen when a row of the second media adapter is tapped. Kind 0 starts the
 * series details activity and any other kind starts the movie details activity, passing the media
 * under the "movie" extra from the owning adapter's context.
 */
package app.ui.actions;

import android.content.Intent;
import android.view.View;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;

import java.util.Objects;

public final class MediaClickListener implements View.OnClickListener {
    public final int kind;
    public final MediaAdapter2.MediaViewHolder holder;
    public final Media media;

    @Override
    public final void onClick(View view) {
        MediaAdapter2.MediaViewHolder holder;
        Intent intent;
        Media media;
        // Only 0 is checked, so kind 1 or any unexpected value opens the movie screen.
        switch (kind) {
            case 0:
                holder = this.holder;
                media = this.media;
                // A null holder throws NullPointerException here, before any intent is built.
                Objects.requireNonNull(holder);
                intent = new Intent(holder.owner.context, SerieDetailsActivity.class);
                intent.putExtra("movie", media);
                holder.owner.context.startActivity(intent);
                return;
            default:
                holder = this.holder;
                media = this.media;
                Objects.requireNonNull(holder);
                intent = new Intent(holder.owner.context, MovieDetailsActivity.class);
                intent.putExtra("movie", media);
                holder.owner.context.startActivity(intent);
        }
    }

    public MediaClickListener(MediaAdapter2.MediaViewHolder holder, Media media, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.media = media;
    }
}
