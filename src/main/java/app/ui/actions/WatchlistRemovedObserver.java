package app.ui.actions;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

public class WatchlistRemovedObserver implements io.reactivex.Observer {

     public final MediaDetailsController.MediaDetailsCallbacks __this;

    public WatchlistRemovedObserver(MediaDetailsController.MediaDetailsCallbacks dialogHandler) {
        this.__this = dialogHandler;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        details.DetailResult detailResult = (details.DetailResult) o;
        Toast.makeText(__this.controller.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(@NotNull Throwable th) {

    }

    @Override
    public void onComplete() {

    }
}
