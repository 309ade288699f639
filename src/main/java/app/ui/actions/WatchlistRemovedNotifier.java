package app.ui.actions;

import android.widget.Toast;

import com.najlepsieonlinefilmy.R;

import org.jetbrains.annotations.NotNull;

/**
 * Shows the "Removed From Watchlist" toast when the observed result arrives.
 */
public class WatchlistRemovedNotifier implements io.reactivex.Observer {

     public final MediaDetailsController.MediaDetailsCallbacks owner;

    public WatchlistRemovedNotifier(MediaDetailsController.MediaDetailsCallbacks host) {
        this.owner = host;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable dispose) {
    }

    @Override
    public void onNext(@NotNull Object detailResult) {
        // The cast fixes the expected item type. Anything else throws ClassCastException before
        // the flag changes.
        details.DetailResult removalResult = (details.DetailResult) detailResult;
        // The title no longer counts as in the list (flag and icon), so the next tap adds it again.
        owner.inWatchlist = false;
        owner.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
        Toast.makeText(owner.controller.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    /**
     * A failed removal is ignored, so the flag, the icon and the toast all stay as they were.
     */
    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
