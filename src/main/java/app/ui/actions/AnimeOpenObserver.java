/*
 * Receives a loaded media item from an RxJava stream and opens the anime details screen for it,
 * passing the item under the "movie" extra and starting the activity from the owner's context.
 */
package app.ui.actions;

import android.content.Intent;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AnimeOpenObserver implements Observer {
    public final EpisodeDialogs.EpisodeHandler holder;

    public AnimeOpenObserver(EpisodeDialogs.EpisodeHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        // The cast assumes the stream emits Media, and any other type throws ClassCastException.
        Media loadedMedia = (Media) o;
        Intent intent = new Intent(holder.owner.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", loadedMedia);
        holder.owner.context.startActivity(intent);
    }

    /**
     * Errors are swallowed, so a failed load opens nothing.
     */
    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
