/*
 * Opens the anime details screen for each media item the observable emits. It starts an activity
 * from the details controller's context with the item under the "movie" extra. Subscription,
 * errors and completion are ignored.
 */
package app.ui.actions;

import android.content.Intent;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

public class AnimeDetailsNavigator  implements io.reactivex.Observer {

     public final MediaDetailsController.MediaDetailsCallbacks detailsCallbacks;

    public AnimeDetailsNavigator(MediaDetailsController.MediaDetailsCallbacks handler) {
        detailsCallbacks = handler;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {

    }

    @Override
    public void onNext(Object o) {
        Intent intent = new Intent(detailsCallbacks.controller.context, AnimeDetailsActivity.class);
        // Any emitted item that is not a Media fails this cast with ClassCastException.
        intent.putExtra("movie", (Media) o);
        detailsCallbacks.controller.context.startActivity(intent);
    }

    @Override
    public void onError(Throwable th) {

    }

    @Override
    public void onComplete() {

    }
}
