/*
 * Observes the server's reply to adding a streaming channel to the account's favourites. Any
 * emitted result shows a fixed toast, whatever the result contains, and an error is only logged.
 * Subscription and completion are ignored, so no Disposable is kept and the request cannot be
 * cancelled from here.
 */
package streams;

import android.widget.Toast;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;

import org.jetbrains.annotations.NotNull;

import details.DetailResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

// Answer of the server to adding a streaming channel to the account's favourites: a toast.
public class AddFavoriteObserver implements Observer<DetailResult> {

    public final StreamingetailsActivity activity;
    public final Media media;

    public AddFavoriteObserver(StreamingetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull DetailResult result) {
        // The text is a literal rather than a string resource, so it shows in this wording
        // whatever the device language.
        Toast.makeText(activity, "Added To Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // The failure goes only to the log; the user sees no message.
        logging.Logger.log("In onError()%s", e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
