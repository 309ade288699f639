/*
 * Handles clicks on a featured item's buttons by an action code fixed at construction. Codes 0, 1,
 * 3, 6 and the default fetch movie, series or anime details on the io scheduler and hand the
 * main-thread result to a dedicated observer. Code 4 opens the item's link in a browser. Codes 2
 * and 5 toggle the series or anime watchlist, through the account API when auth is on and a user
 * id exists, otherwise through the local repository. In both paths they swap the favorite icon at
 * once. All state is reached through holder.controller.
 */
package app.ui.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Animes;
import com.najlepsieonlinefilmy.data.local.entity.Series;
import com.najlepsieonlinefilmy.data.model.featureds.Featured;

import java.util.Objects;

public final class FeaturedActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 6 each have their own branch, and any other value takes
     * the default movie-by-access-code branch.
     */
    public final int action;
    public final MediaDetailsController.MediaDetailsCallbacks holder;
    public final Featured featured;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                MediaDetailsController.MediaDetailsCallbacks holder = this.holder;
                Featured featured = this.featured;
                // The id is sent in its string form with the configured API key, and the result
                // goes to WatchlistCallback, which also receives the featured item.
                holder.controller.repository.apiService.getMovieDetails(String.valueOf(featured.getId()), holder.controller.settings.getSettings().apiKey).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new WatchlistCallback(holder, featured));
                return;
            case 1:
                holder = this.holder;
                featured = this.featured;
                // Same movie request as code 0, but the result goes to MovieOpenObserver, which
                // receives only the holder.
                holder.controller.repository.apiService.getMovieDetails(String.valueOf(featured.getId()), holder.controller.settings.getSettings().apiKey).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new MovieOpenObserver(holder));

                return;
            case 2:
                holder = this.holder;
                featured = this.featured;
                // The remote path needs the auth flag to equal 1 and a non-null user id; if either
                // test fails, the toggle uses local storage. Because of short-circuiting,
                // getUserInfo() is called only when auth is enabled, and it must then return
                // non-null.
                if (holder.controller.settings.getSettings().getEnableAuth() == 1 && holder.controller.authManager.getUserInfo().getId() != null) {
                    // The current state is taken from holder.inWatchlist, not from the server, and
                    // the icon is swapped right after the request is subscribed, before any
                    // response arrives.
                    if (holder.inWatchlist) {

                        holder.controller.authRepository.authApi.removeSerieFromWatchlist(String.valueOf(featured.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new WatchlistRemoveObserver(holder));
                        holder.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    } else {
                        logging.Logger.log("Added To Watchlist");
                        holder.controller.authRepository.authApi.addSerieToWatchlist(String.valueOf(featured.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new WatchlistRemoveSubscriber(holder));
                        holder.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // The local entry uses the featured id for both of its first two fields, plus
                    // the title and poster path, and is stored on the controller's series field.
                    holder.controller.series = new Series(String.valueOf(featured.getId()), String.valueOf(featured.getId()), featured.getTitle(), featured.getPosterPath());
                    // The membership check runs synchronously on the click thread;
                    // Integer.parseInt throws NumberFormatException if the id's string form is not
                    // a valid int.
                    if (holder.controller.repository.isSerieInWatchlist(Integer.parseInt(String.valueOf(featured.getId())))) {
                        logging.Logger.log("Removed From Watchlist");
                        // SaveAction gets code 1 on this removal branch and 2 on the add branch
                        // below; it runs on the io scheduler, and its disposable joins
                        // compositeDisposable, so clearing that composite also cancels it.
                        holder.controller.compositeDisposable.add(new io.reactivex.internal.operators.completable.CompletableFromAction(new SaveAction(holder, 1)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                        holder.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                        Toast.makeText(holder.controller.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
                    } else {
                        logging.Logger.log("Added To Watchlist");
                        holder.controller.compositeDisposable.add(new io.reactivex.internal.operators.completable.CompletableFromAction(new SaveAction(holder, 2)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                        holder.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(holder.controller.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();

                    }
                }
                return;
            case 3:
                holder = this.holder;
                featured = this.featured;
                // Series details come from the repository rather than from the raw API service and
                // go to WifiTrailerObserver.
                holder.controller.repository.getSerieDetails(String.valueOf(featured.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new WifiTrailerObserver(holder));
                return;
            case 4:
                holder = this.holder;
                featured = this.featured;
                // Throws NullPointerException here, before any activity starts, if the listener
                // was built with a null holder.
                Objects.requireNonNull(holder);
                // A null or empty link falls back to a fixed address, so the click always starts
                // an ACTION_VIEW intent; if no app can handle it, startActivity throws
                // ActivityNotFoundException.
                if (featured.getLink() != null && !featured.getLink().isEmpty()) {
                    holder.controller.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(featured.getLink())));
                    return;
                } else {
                    holder.controller.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://streaming.example")));
                    return;
                }
            case 5:
                holder = this.holder;
                featured = this.featured;
                // Anime counterpart of code 2: the same auth test and the same immediate icon
                // swap, but with the anime endpoints.
                if (holder.controller.settings.getSettings().getEnableAuth() == 1 && holder.controller.authManager.getUserInfo().getId() != null) {
                    if (holder.inWatchlist) {
                        holder.controller.authRepository.authApi.removeAnimeFromWatchlist(String.valueOf(featured.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new WatchlistRemovedNotifier(holder));
                        holder.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    } else {
                        logging.Logger.log("Added To Watchlist");
                        holder.controller.authRepository.authApi.addAnimeToWatchlist(String.valueOf(featured.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new WatchlistRemovedObserver(holder));
                        holder.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // Built from the same fields as the series entry and stored on the
                    // controller's animes field; SaveAction codes 3 (removal) and 4 (add) mirror
                    // codes 1 and 2.
                    holder.controller.animes = new Animes(String.valueOf(featured.getId()), String.valueOf(featured.getId()), featured.getTitle(), featured.getPosterPath());
                    if (holder.controller.repository.isAnimeInWatchlist(Integer.parseInt(String.valueOf(featured.getId())))) {
                        logging.Logger.log("Removed From Watchlist");
                        holder.controller.compositeDisposable.add(new io.reactivex.internal.operators.completable.CompletableFromAction(new SaveAction(holder, 3)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                        holder.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                        Toast.makeText(holder.controller.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
                    } else {
                        logging.Logger.log("Added To Watchlist");
                        holder.controller.compositeDisposable.add(new io.reactivex.internal.operators.completable.CompletableFromAction(new SaveAction(holder, 4)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                        holder.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(holder.controller.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();

                    }
                }
                return;
            case 6:
                holder = this.holder;
                featured = this.featured;
                // Anime details go to TrailerPreviewHost; unlike the other requests, this chain
                // has no cache() step.
                holder.controller.repository.getAnimeDetails(String.valueOf(featured.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TrailerPreviewHost(holder));
                return;
            default:
                holder = this.holder;
                featured = this.featured;
                // Fetches the movie by the configured access code instead of the API key and opens
                // it through the same MovieOpenObserver as code 1.
                holder.controller.repository.apiService.getMovieDetailsByCode(String.valueOf(featured.getId()), holder.controller.settings.getSettings().getAccessCode()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new MovieOpenObserver(holder));
                return;
        }
    }

    public FeaturedActionListener(MediaDetailsController.MediaDetailsCallbacks holder, Featured featured, int action) {
        this.action = action;
        // Every branch stores the same two fields, so the code only matters later, when onClick
        // switches on it.
        switch (action) {
            case 0:
                this.holder = holder;
                this.featured = featured;
                break;
            case 1:
                this.holder = holder;
                this.featured = featured;
                break;
            case 2:
                this.holder = holder;
                this.featured = featured;
                break;
            case 3:
                this.holder = holder;
                this.featured = featured;
                break;
            case 4:
                this.holder = holder;
                this.featured = featured;
                break;
            case 5:
                this.holder = holder;
                this.featured = featured;
                break;
            case 6:
                this.holder = holder;
                this.featured = featured;
                break;
            default:
                this.holder = holder;
                this.featured = featured;
        }
    }
}
