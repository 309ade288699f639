package app.ui.actions;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

/**
 * Shows the "Removed From Watchlist" toast when the observed result arrives.
 */
public class WatchlistRemovedNotifier implements wi.j_2 {

     public final SettingsDialogs.SettingsDialogHandler owner;

    public WatchlistRemovedNotifier(SettingsDialogs.SettingsDialogHandler host) {
        this.owner = host;
    }

    @Override
    public void a(@NotNull xi.b_2 dispose) {
    }

    @Override
    public void onNext(@NotNull Object detailResult) {
        details.DetailResult detailResult1 = (details.DetailResult) detailResult;
        Toast.makeText(owner.host.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
