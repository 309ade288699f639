// Result of adding the movie to the favourites on the server: on success shows the screen's done view, on failure says so.
package app.ui.history;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import app.tasks.TaskRunnable;
import details.DetailResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class MediaFavoritesCallback implements Observer<DetailResult> {

    public final MediaFavoritesDialogs.MediaFavoritesHandler handler;

    public MediaFavoritesCallback(MediaFavoritesDialogs.MediaFavoritesHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull DetailResult result) {
        new TaskRunnable(handler).run();
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Toast.makeText(handler.itemView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
