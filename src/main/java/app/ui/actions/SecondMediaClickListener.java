/*
 * Opens a details screen when a grid cell is tapped. Kind 0 starts the series details activity and
 * any other kind starts the movie details activity, sending the media under the "movie" extra from
 * the grid adapter's context.
 */
package app.ui.actions;

import android.content.Intent;
import android.view.View;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;

import java.util.Objects;

public final class SecondMediaClickListener implements View.OnClickListener {
    public final int kind;
    public final MediaGridAdapter.MediaGridViewHolder holder;
    public final Media media;

    @Override
    public final void onClick(View view) {
        MediaGridAdapter.MediaGridViewHolder holder;
        Intent intent;
        Media media;
        // Only 0 picks the series screen, so kind 1 or any unexpected value opens the movie
        // screen.
        switch (kind) {
            case 0:
                holder = this.holder;
                media = this.media;
                // A null holder throws NullPointerException here, before an intent is built.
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

    public SecondMediaClickListener(MediaGridAdapter.MediaGridViewHolder holder, Media media, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.media = media;
    }
}
