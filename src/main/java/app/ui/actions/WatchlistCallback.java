package app.ui.actions;

import android.widget.Toast;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.featureds.Featured;

import helpers.RxHelper;
import logging.Logger;
import util.ConnectionDialogs;

import org.jetbrains.annotations.NotNull;

/**
 * Toggles the featured title in the watchlist after its Media loads, either in the local
 * repository or through the user's online favourites.
 */
public class WatchlistCallback implements wi.j_2 {

    public final FeaturedAdapter.MediaDetailsCallbacks owner;
    public final Featured featured;

    public WatchlistCallback(FeaturedAdapter.MediaDetailsCallbacks owner, Featured featured) {
        this.owner = owner;
        this.featured = featured;
    }

    @Override
    public void onError(Throwable e) {
        ConnectionDialogs.showError(owner.outer.context);
    }

    @Override
    public void a(@NotNull xi.b_2 d) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(Object o) {
        Media movie = (Media) o;
        final String mediaID = String.valueOf(featured.getId());
        // Without online favorites or a signed-in user, the watchlist is kept locally
        if (owner.outer.settingsManager.getSettings().getFavoriteOnline() != 1 || owner.outer.authManager.getUserInfo().getId() == null)
        {
            // Local state is read from the repository at click time, so a repeat tap reverses the
            // previous toggle.
            if (owner.outer.mediaRepository.hasFavorite(Integer.parseInt(String.valueOf(featured.getId())))) {
                Logger.log("Removed From Watchlist");
                // The repository write runs through RxHelper with the scheduler and disposable set
                // below, and the button icon and toast are updated at once without waiting for it
                // to finish.
                RxHelper.subscribe(new ej.a_2(() -> {
                    owner.outer.mediaRepository.removeFavorite(movie);
                }), oj.a_2.b, owner.outer.disposables);
                owner.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                Toast.makeText(owner.outer.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
            } else {
                Logger.log("Added To Watchlist");
                RxHelper.subscribe(new ej.a_2(() -> {
                    owner.outer.mediaRepository.addFavorite(movie);
                }), oj.a_2.b, owner.outer.disposables);
                owner.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                Toast.makeText(owner.outer.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Online mode decides by the cached isMovieFavorite flag rather than asking the
            // server; the icon changes right away while the request is still in flight.
            if (owner.outer.isMovieFavorite) {
                // The request is run on one scheduler and observed on another before the result
                // observer runs.
                owner.outer.userRepository.requestInterface.removeFromFavorites(mediaID).g(oj.a_2.c).d(vi.b_2.a()).b(new WatchlistRemoveObserver(this));
                owner.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
            }
            else {
                Logger.log("Added To Watchlist");
                owner.outer.userRepository.requestInterface.addToFavorites(mediaID).g(oj.a_2.c).d(vi.b_2.a()).b(new WatchlistAddObserver(this));
                owner.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
            }
        }
    }
}
