package history;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.ui.ConnectionDialogs;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import playback.HistoryHolder;
import playback.PlaybackAdSource;
import resolver.LinkResolver;

// A movie of the watching history, once its details have loaded: a tap opens its details screen; a long press resumes
// its stream (the server picked when it has several, its link resolved, the qualities to HistoryHolder); a failed load
// shows the connection dialog.
public class MovieHistoryObserver implements Observer<Media> {

    public final PlaybackAdSource.PlaybackAdSourceKeys keys;

    public MovieHistoryObserver(PlaybackAdSource.PlaybackAdSourceKeys keys) {
        this.keys = keys;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Media media) {
        // keys.cast selects resuming playback instead of opening the details screen.
        if (keys.cast) {
            resume(media);
            return;
        }
        Intent intent = new Intent(keys.source.context, MovieDetailsActivity.class);
        intent.putExtra("movie", media);
        keys.source.context.startActivity(intent);
    }

    private void resume(Media media) {
        // Null and empty video lists are treated alike: a dialog and no playback.
        if (media.getVideos() == null || media.getVideos().isEmpty()) {
            ConnectionDialogs.showNoStreamDialog(keys.source.context);
            return;
        }
        // A single server plays at once, without a picker.
        if (media.getVideos().size() == 1) {
            play(media, 0);
            return;
        }
        // Rows follow the video order, so the index the dialog reports is the video index.
        CharSequence[] servers = new CharSequence[media.getVideos().size()];
        for (int i = 0; i < servers.length; i++) {
            servers[i] = media.getVideos().get(i).getServer();
        }
        new AlertDialog.Builder(keys.source.context, R.style.MyAlertDialogTheme)
                .setTitle(R.string.select_server)
                .setCancelable(true)
                .setItems(servers, (dialog, which) -> play(media, which))
                .show();
    }

    // The movie's stream at index server, resolved into its qualities.
    private void play(Media media, int server) {
        // The history row is looked up by the holder's position when play runs, not when the load
        // started.
        History history = keys.source.items.get(keys.getAdapterPosition());
        LinkResolver resolver = new LinkResolver(keys.source.context);
        // The callback is set before resolve is called, so a result delivered during resolve still
        // reaches it.
        resolver.callback = new HistoryHolder(keys, media, server, history);
        resolver.resolve(media.getVideos().get(server).getLink());
    }

    @Override
    public void onError(@NotNull Throwable e) {
        ConnectionDialogs.showError(keys.source.context);
    }

    @Override
    public void onComplete() {
    }
}
