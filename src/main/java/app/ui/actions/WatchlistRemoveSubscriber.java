package app.ui.actions;

import android.widget.Toast;

import com.najlepsieonlinefilmy.R;

import org.jetbrains.annotations.NotNull;

import details.DetailResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Same behaviour as the observer variant: one toast per result, with errors and completion
 * ignored.
 */
public class WatchlistRemoveSubscriber implements Observer<DetailResult> {

    public final MediaDetailsController.MediaDetailsCallbacks callbacks;

    public WatchlistRemoveSubscriber(MediaDetailsController.MediaDetailsCallbacks mediaDetailsCallbacks) {
        super();
        this.callbacks = mediaDetailsCallbacks;

    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(@NotNull DetailResult detailResult) {
        // Relies on callbacks.controller being set when a result is delivered.
        // The title counts as in the list (flag and icon), so the next tap removes it.
        callbacks.inWatchlist = true;
        callbacks.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
        Toast.makeText(callbacks.controller.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();



    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
