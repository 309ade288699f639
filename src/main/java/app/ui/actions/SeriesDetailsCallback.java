/*
 * Handles the fetch of a series started from a latest-episode row: onNext puts the Media under the
 * "movie" extra and starts SerieDetailsActivity from the row adapter's context, and onError shows
 * ConnectionDialogs.showError on that same context. onSubscribe keeps no Disposable, so the fetch
 * cannot be cancelled from here.
 */
package app.ui.actions;

import android.content.Intent;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.ui.ConnectionDialogs;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

// Opens the series details screen for the series a latest-episode row fetched; a failed fetch shows the connection dialog.
public class SeriesDetailsCallback implements Observer<Media> {

    public final LatestEpisodesDialogs.LatestEpisodesHandler handler;

    public SeriesDetailsCallback(LatestEpisodesDialogs.LatestEpisodesHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Media media) {
        Intent intent = new Intent(handler.owner.context, SerieDetailsActivity.class);
        intent.putExtra("movie", media);
        handler.owner.context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {
        ConnectionDialogs.showError(handler.owner.context);
    }

    @Override
    public void onComplete() {
    }
}
