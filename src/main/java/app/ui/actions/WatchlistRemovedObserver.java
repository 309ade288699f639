/*
 * Reacts to a successful watchlist request by marking the details screen's title as in the
 * watchlist. It switches the favourite button to the in-list icon and shows an "Added To
 * Watchlist" toast. Subscription, errors and completion are ignored.
 */
package app.ui.actions;

import android.widget.Toast;

import com.najlepsieonlinefilmy.R;

import org.jetbrains.annotations.NotNull;

public class WatchlistRemovedObserver implements io.reactivex.Observer {

     public final MediaDetailsController.MediaDetailsCallbacks detailsCallbacks;

    public WatchlistRemovedObserver(MediaDetailsController.MediaDetailsCallbacks dialogHandler) {
        this.detailsCallbacks = dialogHandler;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        // The emitted item must be a DetailResult, or this cast throws ClassCastException.
        details.DetailResult detailResult = (details.DetailResult) o;
        // The title counts as in the list (flag and icon), so the next tap removes it.
        detailsCallbacks.inWatchlist = true;
        detailsCallbacks.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
        Toast.makeText(detailsCallbacks.controller.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(@NotNull Throwable th) {

    }

    @Override
    public void onComplete() {

    }
}
