/*
 * Receives a genre list from an RxJava stream and fills the player's genre spinner with it. It
 * restores the player's saved genrePosition and attaches a selection listener that is given this
 * observer. An empty list shows a short toast instead, and subscribe, complete and error events
 * are ignored.
 */
package app.player.support;

import android.widget.Toast;

import com.najlepsieonlinefilmy.data.model.genres.Genre;
import com.najlepsieonlinefilmy.data.model.genres.GenresByID;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.player.activities.GenreItemSelectedListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GenresObserver implements io.reactivex.Observer {
    public final EasyPlexMainPlayer player;

    public GenresObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onNext(@NotNull Object objects) {
        // Each emitted item is expected to be a GenresByID, and any other type fails here with a
        // ClassCastException.
        GenresByID genres = (GenresByID) objects;
        List<Genre> arraylist = genres.getGenres();
        if (!arraylist.isEmpty()) {
            player.binding.genreSpinner.setItem(arraylist);
            player.binding.genreSpinner.setSelection(player.genrePosition);
            player.binding.genreSpinner.setOnItemSelectedListener(new GenreItemSelectedListener(this));
        } else Toast.makeText(player, "Unable to Get Genres Lists", Toast.LENGTH_SHORT).show();
    }
}
