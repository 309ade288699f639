// Opens the anime details screen for the anime a latest-episode row fetched; errors leave the list as it is.
package app.ui.actions;

import android.content.Intent;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LatestEpisodesCallback implements Observer<Media> {

    public final LatestEpisodesDialogs.LatestEpisodesHandler handler;

    public LatestEpisodesCallback(LatestEpisodesDialogs.LatestEpisodesHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Media media) {
        // Every emitted Media opens its own details screen. The Media travels under the "movie"
        // extra, which the details screen reads.
        Intent intent = new Intent(handler.owner.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", media);
        handler.owner.context.startActivity(intent);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
