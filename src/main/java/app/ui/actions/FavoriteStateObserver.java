/*
 * Sets the details screen's watchlist flag and favorite button icon from a favorite-state result
 * emitted by an RxJava stream, while subscription, errors and completion do nothing.
 */
package app.ui.actions;

import com.najlepsieonlinefilmy.R;

import org.jetbrains.annotations.NotNull;

import details.DetailResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FavoriteStateObserver implements Observer {

    public final MediaDetailsController.MediaDetailsCallbacks holder;

    public FavoriteStateObserver(MediaDetailsController.MediaDetailsCallbacks holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(@NotNull Object o) {

        DetailResult favoriteState = (DetailResult) o;

        // Only the value 1 counts as favorite: 0, 2 or -1 all set the flag false and show the add
        // icon, so the flag and the icon always change together.
        if (favoriteState.getFavorite() == 1) {
            holder.inWatchlist = true;
            holder.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
        } else {
            holder.inWatchlist = false;
            holder.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);

        }

    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
