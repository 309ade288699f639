/*
 * Toggles a media item in the watchlist once the item has been fetched, using either local storage
 * or the server. Local mode checks the repository on the calling thread, then runs the add or
 * remove on the io scheduler with the controller's composite disposable. It updates the icon and
 * shows a toast without waiting. Online mode sends an add or remove request, and
 * WatchlistAddObserver or WatchlistRemoveObserver receives the result. Stream errors show a
 * connection error dialog.
 */
package app.ui.actions;

import android.widget.Toast;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.featureds.Featured;

import helpers.RxHelper;
import logging.Logger;
import app.ui.ConnectionDialogs;

import org.jetbrains.annotations.NotNull;

public class WatchlistCallback implements io.reactivex.Observer {

    public final MediaDetailsController.MediaDetailsCallbacks owner;
    public final Featured featured;

    public WatchlistCallback(MediaDetailsController.MediaDetailsCallbacks owner, Featured featured) {
        this.owner = owner;
        this.featured = featured;
    }

    @Override
    public void onError(Throwable e) {
        ConnectionDialogs.showError(owner.controller.context);
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(Object o) {
        Media movie = (Media) o;
        // The server requests receive the featured id as text.
        final String mediaID = String.valueOf(featured.getId());
        // Without online favorites or a signed-in user, the watchlist is kept locally
        if (owner.controller.settings.getSettings().getFavoriteOnline() != 1 || owner.controller.authManager.getUserInfo().getId() == null)
        {
            // The id is turned into text and parsed back to an int, so an id that is not a whole
            // number throws NumberFormatException. The lookup runs at once on the calling thread,
            // before any write is scheduled.
            if (owner.controller.mediaRepository.hasFavorite(Integer.parseInt(String.valueOf(featured.getId())))) {
                Logger.log("Removed From Watchlist");
                // The removal is wrapped as a Completable and subscribed on the io scheduler, off
                // the calling thread.
                RxHelper.subscribe(new io.reactivex.internal.operators.completable.CompletableFromAction(() -> {
                    owner.controller.mediaRepository.removeFavorite(movie);
                }), io.reactivex.schedulers.Schedulers.io(), owner.controller.compositeDisposable);
                // The icon and toast change straight away, before the database write has finished.
                owner.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                Toast.makeText(owner.controller.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
            } else {
                Logger.log("Added To Watchlist");
                RxHelper.subscribe(new io.reactivex.internal.operators.completable.CompletableFromAction(() -> {
                    // The fetched movie is stored, while the check above used the featured id.
                    owner.controller.mediaRepository.addFavorite(movie);
                }), io.reactivex.schedulers.Schedulers.io(), owner.controller.compositeDisposable);
                owner.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                Toast.makeText(owner.controller.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Online mode decides by the cached inWatchlist flag rather than asking the
            // server; the icon changes right away while the request is still in flight.
            if (owner.inWatchlist) {
                // Requests run on io and report back on the main thread. The remove observer
                // receives the details callbacks, while the add observer receives this callback
                // object.
                owner.controller.mediaRepository.requestInterface.removeFromFavorites(mediaID).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new WatchlistRemoveObserver(owner));
                owner.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
            }
            else {
                Logger.log("Added To Watchlist");
                owner.controller.mediaRepository.requestInterface.addToFavorites(mediaID).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new WatchlistAddObserver(this));
                // The icon switches to the in-favorite state before the add request answers.
                owner.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
            }
        }
    }
}
