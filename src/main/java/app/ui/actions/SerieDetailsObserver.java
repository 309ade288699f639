/*
 * Observes a stream of Media objects and, for each one emitted, opens the series details screen
 * with that Media under the "movie" extra. It uses the context held by the shared controller.
 * Subscription, errors and completion are ignored, so a failed stream opens nothing.
 */
package app.ui.actions;

import android.content.Intent;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

public class SerieDetailsObserver implements io.reactivex.Observer {
    public final MediaDetailsController.MediaDetailsCallbacks holder;

    public SerieDetailsObserver(MediaDetailsController.MediaDetailsCallbacks holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {
        // empty
    }

    @Override
    public void onNext(@NotNull Object o) {
        // Each emitted item must be a Media, or this cast throws ClassCastException.
        Media media = (Media) o;

        Intent i = new Intent(holder.controller.context, SerieDetailsActivity.class);
        i.putExtra("movie", media);
        holder.controller.context.startActivity(i);


    }

    @Override
    public void onError(@NotNull Throwable e) {
        // empty
    }

    @Override
    public void onComplete() {
        // empty
    }
}
