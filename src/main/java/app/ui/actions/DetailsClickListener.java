/*
 * Opens a details screen for a pinned media item when its view is clicked, choosing the screen
 * from the option fixed at construction. The context comes from the holder's adapter, and the
 * whole Media goes into the Intent as an extra.
 */
package app.ui.actions;

import android.content.Intent;
import android.view.View;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;

public final class DetailsClickListener implements View.OnClickListener {

    public final int option;
    public final PinnedMediaAdapter.PinnedViewHolder holder;
    public final Media media;

    public DetailsClickListener(PinnedMediaAdapter.PinnedViewHolder holder, Media media, int option) {
        this.option = option;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Option 0 opens the anime screen, 1 the series screen, and any other value, negative ones
        // included, the movie screen. Every branch uses the same extra key, so each target screen
        // reads the item from "movie".
        switch (option) {
            case 0:
                intent = new Intent(holder.adapter.context, AnimeDetailsActivity.class);
                intent.putExtra("movie", media);
                holder.adapter.context.startActivity(intent);
                break;
            case 1:
                intent = new Intent(holder.adapter.context, SerieDetailsActivity.class);
                intent.putExtra("movie", media);
                holder.adapter.context.startActivity(intent);
                break;
            default:
                intent = new Intent(holder.adapter.context, MovieDetailsActivity.class);
                intent.putExtra("movie", media);
                holder.adapter.context.startActivity(intent);
        }

    }
}
