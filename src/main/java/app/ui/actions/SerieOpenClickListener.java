/*
 * Opens a details screen when a MediaListAdapter row is tapped. The mapping is the opposite of
 * MovieOpenClickListener: type 0 starts SerieDetailsActivity and any other type starts
 * MovieDetailsActivity. Both branches pass the media under the extra key "movie" and start the
 * activity from the holder's outer adapter context.
 */
package app.ui.actions;

import android.content.Intent;
import android.view.View;

import com.najlepsieonlinefilmy.data.local.entity.Media;

import app.listeners.MediaListAdapter;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;

public final class SerieOpenClickListener implements View.OnClickListener {
    public final Media media;
    public final int type;
    public final MediaListAdapter.MediaViewHolder holder;

    public SerieOpenClickListener(MediaListAdapter.MediaViewHolder holder, Media movie, int i) {
        this.type = i;
        this.holder = holder;
        this.media = movie;
    }

    @Override
    public final void onClick(View view) {
        // Every value except 0 falls to the movie screen.
        switch (this.type) {
            case 0:
                MediaListAdapter.MediaViewHolder serieHolder = this.holder;
                Media serie = this.media;
                Intent intent = new Intent(serieHolder.outer.context, SerieDetailsActivity.class);
                intent.putExtra("movie", serie);

                serieHolder.outer.context.startActivity(intent);
                return;
            default:
                MediaListAdapter.MediaViewHolder movieHolder = this.holder;
                Media movie = this.media;
                Intent intent2 = new Intent(movieHolder.outer.context, MovieDetailsActivity.class);
                intent2.putExtra("movie", movie);
                movieHolder.outer.context.startActivity(intent2);
                return;
        }
    }
}
