package app.ui.actions;

import com.najlepsieonlinefilmy.R;

import org.jetbrains.annotations.NotNull;

import model.DetailResult;
import wi.j_2;
import xi.b_2;

/**
 * Mirrors the stored favorite state into the owner flag and the button icon.
 */
public class FavoriteStateObserver implements j_2 {

    public final MediaDetailsController.MediaDetailsCallbacks holder;

    public FavoriteStateObserver(MediaDetailsController.MediaDetailsCallbacks holder) {
        this.holder = holder;
    }

    @Override
    public void a(@NotNull b_2 d) {

    }

    @Override
    public void onNext(@NotNull Object o) {

        DetailResult mFavorite = (DetailResult) o;

        // Only the value 1 counts as favorite; any other value resets the flag and icon, so a
        // stale state is cleared.
        if (mFavorite.getFavorite() == 1) {
            holder.owner.isFavorite = true;
            holder.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
        } else {
            holder.owner.isFavorite = false;
            holder.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);

        }

    }

    /**
     * Errors are dropped, so the flag and icon keep their previous state.
     */
    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
