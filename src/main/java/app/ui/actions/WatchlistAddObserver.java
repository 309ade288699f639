package app.ui.actions;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import app.ui.ConnectionDialogs;
import details.DetailResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

// Answer of the server to adding a featured movie to the account's favourites: a toast, or the connection dialog on failure.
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
        Toast.makeText(callback.owner.controller.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(@NotNull Throwable e) {
        ConnectionDialogs.showError(callback.owner.controller.context);
    }

    @Override
    public void onComplete() {
    }
}
