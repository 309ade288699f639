/*
 * Shows a short "Removed From Watchlist" toast on the activity for each item a stream emits.
 * Subscription, errors and completion do nothing, so a failed removal shows no message.
 */
package app.ads.dialog;

import android.widget.Toast;

import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import details.DetailResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WatchlistRemoveObserver implements Observer<Object> {
    public final AnimeDetailsActivity activity;

    public WatchlistRemoveObserver(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public void onNext(@NotNull Object o) {
        // Each emitted item is cast to DetailResult, so an item of any other type throws
        // ClassCastException before the toast.
        DetailResult detailResult = (DetailResult) o;

        Toast.makeText(activity, "Removed From Watchlist", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
