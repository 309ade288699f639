package app.ui.actions;

import android.widget.Toast;

import com.najlepsieonlinefilmy.R;

import org.jetbrains.annotations.NotNull;

import app.ui.ConnectionDialogs;
import details.DetailResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

// Answer of the server to adding a featured movie to the account's favourites: the title counts as in the list (flag and
// icon) and a toast says so, or the connection dialog shows on failure.
public class WatchlistAddObserver implements Observer<DetailResult> {

    public final WatchlistCallback callback;

    public WatchlistAddObserver(WatchlistCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull DetailResult result) {
        // Any answer counts as added; nothing in the result is read.
        callback.owner.inWatchlist = true;
        callback.owner.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
        Toast.makeText(callback.owner.controller.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // On error the flag and icon stay as they were.
        ConnectionDialogs.showError(callback.owner.controller.context);
    }

    @Override
    public void onComplete() {
    }
}
