package app.ui.actions;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

public class WatchlistRemovedObserver implements wi.j_2 {

     public final SettingsDialogs.SettingsDialogHandler __this;

    public WatchlistRemovedObserver(SettingsDialogs.SettingsDialogHandler dialogHandler) {
        this.__this = dialogHandler;
    }

    @Override
    public void a(@NotNull xi.b_2 disposable) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        details.DetailResult detailResult = (details.DetailResult) o;
        Toast.makeText(__this.host.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(@NotNull Throwable th) {

    }

    @Override
    public void onComplete() {

    }
}
