package history;

import android.content.Intent;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.ui.ConnectionDialogs;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import playback.PlaybackAdSource;

// A anime tapped in the watching history, once its details have loaded: opens its details screen; a failed load shows the connection dialog.
public class AnimeHistoryObserver implements Observer<Media> {

    public final PlaybackAdSource.PlaybackAdSourceKeys keys;
    // The details screen the loaded title opens in; SerieHistoryObserver opens the serie screen.
    private final Class<?> screen;

    public AnimeHistoryObserver(PlaybackAdSource.PlaybackAdSourceKeys keys) {
        this(keys, AnimeDetailsActivity.class);
    }

    /**
     * Subclasses pass their own screen class; the public constructor uses the anime screen.
     */
    protected AnimeHistoryObserver(PlaybackAdSource.PlaybackAdSourceKeys keys, Class<?> screen) {
        this.keys = keys;
        this.screen = screen;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Media media) {
        Intent intent = new Intent(keys.source.context, screen);
        // Every subclass puts the title under the same "movie" key.
        intent.putExtra("movie", media);
        // A context that is not an activity would need FLAG_ACTIVITY_NEW_TASK here.
        keys.source.context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {
        ConnectionDialogs.showError(keys.source.context);
    }

    @Override
    public void onComplete() {
    }
}
