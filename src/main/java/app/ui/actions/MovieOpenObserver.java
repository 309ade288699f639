package app.ui.actions;

import android.content.Intent;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import util.ConnectionDialogs;
import wi.j_2;
import xi.b_2;

/**
 * Opens movie details for each Media emitted and shows a connection dialog on failure.
 */
public class MovieOpenObserver implements j_2 {
    public final MediaDetailsController.MediaDetailsCallbacks holder;

    public MovieOpenObserver(MediaDetailsController.MediaDetailsCallbacks holder) {
        this.holder = holder;
    }

    @Override
    public void a(@NotNull b_2 d) {

    }

    @Override
    public void onNext(Object o) {

        // Throws ClassCastException if the emitted value is not a Media.
        Media mm = (Media) o;

        Intent intent = new Intent(holder.owner.context, MovieDetailsActivity.class);
        intent.putExtra("movie", mm);
        holder.owner.context.startActivity(intent);

    }

    @Override
    public void onError(Throwable e) {

        // The same dialog appears for any error, not only network ones.
        ConnectionDialogs.show(holder.owner.context);

    }

    @Override
    public void onComplete() {

    }
}
