/*
 * Opens a details screen when a MediaAdapter row is tapped: type 0 starts MovieDetailsActivity and
 * any other type starts SerieDetailsActivity. The tapped media is passed as an intent extra, and
 * the activity is started from the holder's outer adapter context.
 */
package app.ui.actions;

import android.content.Intent;
import android.view.View;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;

public final class MovieOpenClickListener implements View.OnClickListener {
    public final Media media;
    public final int type;
    public final MediaAdapter.MediaViewHolder holder;

    public MovieOpenClickListener(MediaAdapter.MediaViewHolder holder, Media movie, int i) {
        this.type = i;
        this.holder = holder;
        this.media = movie;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0, including negative ones, opens the series screen.
        switch (this.type) {
            case 0:
                MediaAdapter.MediaViewHolder movieHolder = this.holder;
                Media movie = this.media;
                Intent intent = new Intent(movieHolder.outer.context, MovieDetailsActivity.class);
                // The media goes under the extra key "movie".
                intent.putExtra("movie", movie);
                movieHolder.outer.context.startActivity(intent);
                return;
            default:
                MediaAdapter.MediaViewHolder serieHolder = this.holder;
                Media serie = this.media;
                Intent intent2 = new Intent(serieHolder.outer.context, SerieDetailsActivity.class);
                // The series branch uses the same "movie" key, so one key carries both kinds of
                // media.
                intent2.putExtra("movie", serie);
                serieHolder.outer.context.startActivity(intent2);
                return;
        }
    }
}
