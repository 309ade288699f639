package app.ui.actions;

import android.widget.Toast;

import com.najlepsieonlinefilmy.R;

import org.jetbrains.annotations.NotNull;

import details.DetailResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shows a toast for each emitted result; subscription, errors and completion are ignored, so a
 * failed removal shows nothing.
 */
public class WatchlistRemoveObserver implements Observer<DetailResult> {

    public final MediaDetailsController.MediaDetailsCallbacks callbacks;

    public WatchlistRemoveObserver(MediaDetailsController.MediaDetailsCallbacks mediaDetailsCallbacks) {
        super();
        this.callbacks = mediaDetailsCallbacks;

    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(@NotNull DetailResult detailResult) {
        // Needs callbacks.controller to be set by the time a result arrives, or this dereference
        // fails.
        // The title no longer counts as in the list (flag and icon), so the next tap adds it again.
        callbacks.inWatchlist = false;
        callbacks.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
        Toast.makeText(callbacks.controller.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();



    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
