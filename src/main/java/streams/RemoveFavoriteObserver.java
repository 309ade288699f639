/*
 * Observes the server's reply to removing a streaming channel from the account's favourites. Each
 * emitted result shows a fixed toast, and an error is only logged. Subscription and completion do
 * nothing, and the Disposable is not kept.
 */
package streams;

import android.widget.Toast;

import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;

import org.jetbrains.annotations.NotNull;

import details.DetailResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

// Answer of the server to removing a streaming channel from the account's favourites: a toast.
public class RemoveFavoriteObserver implements Observer<DetailResult> {

    public final StreamingetailsActivity activity;

    public RemoveFavoriteObserver(StreamingetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull DetailResult result) {
        // The toast appears for any result, whatever the result holds.
        Toast.makeText(activity, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // An error is logged with its message and shows nothing on screen.
        logging.Logger.log("In onError()%s", e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
