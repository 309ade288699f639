/*
 * Opens the movie details screen for a media item emitted by an RxJava stream, passing it under
 * the "movie" extra. When the stream fails, it shows the app's connection error dialog from the
 * same context.
 */
package app.ui.actions;

import android.content.Intent;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.ui.ConnectionDialogs;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MovieOpenObserver implements Observer {
    public final MediaDetailsController.MediaDetailsCallbacks holder;

    public MovieOpenObserver(MediaDetailsController.MediaDetailsCallbacks holder) {
        this.holder = holder;
    }

    /**
     * The subscription is ignored, so nothing here can dispose the stream.
     */
    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(Object o) {

        // Assumes the stream emits Media, and another type throws ClassCastException.
        Media loadedMedia = (Media) o;

        Intent intent = new Intent(holder.controller.context, MovieDetailsActivity.class);
        intent.putExtra("movie", loadedMedia);
        holder.controller.context.startActivity(intent);

    }

    @Override
    public void onError(Throwable e) {

        ConnectionDialogs.showError(holder.controller.context);

    }

    @Override
    public void onComplete() {

    }
}
