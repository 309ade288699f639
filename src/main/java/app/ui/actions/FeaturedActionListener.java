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

/**
 * Handles a tap on a featured item. The action value picks the behaviour: movie lookups (0, 1), a
 * series watchlist toggle (2), series details (3), opening the item's link (4), an anime watchlist
 * toggle (5), anime details (6), and any other value looks the movie up by access code.
 */
public final class FeaturedActionListener implements View.OnClickListener {
    public final int action;
    public final MediaDetailsController.MediaDetailsCallbacks holder;
    public final Featured featured;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                MediaDetailsController.MediaDetailsCallbacks holder = this.holder;
                Featured featured = this.featured;
                // Cases 0 and 1 send the same movie-details request, keyed by the featured id and
                // the settings api key; only the observer differs.
                holder.outer.repository.apiService.getMovieDetails(String.valueOf(featured.getId()), holder.outer.settings.getSettings().apiKey).g(oj.a_2.b).d(vi.b_2.a()).c().b(new WatchlistCallback(holder, featured));
                return;
            case 1:
                holder = this.holder;
                featured = this.featured;
                holder.outer.repository.apiService.getMovieDetails(String.valueOf(featured.getId()), holder.outer.settings.getSettings().apiKey).g(oj.a_2.b).d(vi.b_2.a()).c().b(new MovieOpenObserver(holder));

                return;
            case 2:
                holder = this.holder;
                featured = this.featured;
                // The remote watchlist is used only when auth is enabled (exactly 1) and the
                // session user has an id. Otherwise the local repository is used. getUser() must
                // not return null here.
                if (holder.outer.settings.getSettings().getEnableAuth() == 1 && holder.outer.session.getUser().getId() != null) {
                    // inWatchlist decides whether to remove or add. The icon changes as soon as
                    // the request is sent, before any response arrives.
                    if (holder.outer.inWatchlist) {

                        holder.outer.authRepository.authApi.removeSerieFromWatchlist(String.valueOf(featured.getId())).g(oj.a_2.b).d(vi.b_2.a()).c().b(new WatchlistRemoveObserver(holder));
                        holder.binding.watchlistIcon.setImageResource(R.drawable.add_from_queue);
                    } else {
                        gr.a_2.c("Added To Watchlist");
                        holder.outer.authRepository.authApi.addSerieToWatchlist(String.valueOf(featured.getId())).g(oj.a_2.b).d(vi.b_2.a()).c().b(new WatchlistRemoveSubscriber(holder));
                        holder.binding.watchlistIcon.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // The local path stores a Series built from the featured id (used for both id
                    // arguments), title and poster before the save action is queued.
                    holder.outer.serie = new Series(String.valueOf(featured.getId()), String.valueOf(featured.getId()), featured.getTitle(), featured.getPosterPath());
                    // Integer.parseInt throws NumberFormatException if the id's string form is not
                    // a valid int, for example a value above 2147483647.
                    if (holder.outer.repository.isSerieInWatchlist(Integer.parseInt(String.valueOf(featured.getId())))) {
                        gr.a_2.c("Removed From Watchlist");
                        // Mode 1 is queued on the removal branch and mode 2 on the add branch. The
                        // anime branch below uses modes 3 and 4 the same way.
                        holder.outer.compositeDisposable.b(new ej.a_2(new SaveAction(holder, 1)).d(oj.a_2.b).a());
                        holder.binding.watchlistIcon.setImageResource(R.drawable.add_from_queue);
                        Toast.makeText(holder.outer.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
                    } else {
                        gr.a_2.c("Added To Watchlist");
                        holder.outer.compositeDisposable.b(new ej.a_2(new SaveAction(holder, 2)).d(oj.a_2.b).a());
                        holder.binding.watchlistIcon.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(holder.outer.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();

                    }
                }
                return;
            case 3:
                holder = this.holder;
                featured = this.featured;
                holder.outer.repository.getSerieDetails(String.valueOf(featured.getId())).g(oj.a_2.b).d(vi.b_2.a()).c().b(new WifiTrailerObserver(holder));
                return;
            case 4:
                holder = this.holder;
                featured = this.featured;
                // A null holder fails here with NullPointerException before any Intent is built.
                Objects.requireNonNull(holder);
                // A null or empty link falls back to the fixed default address.
                if (featured.getLink() != null && !featured.getLink().isEmpty()) {
                    holder.outer.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(featured.getLink())));
                    return;
                } else {
                    holder.outer.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://streaming.example")));
                    return;
                }
            case 5:
                holder = this.holder;
                featured = this.featured;
                if (holder.outer.settings.getSettings().getEnableAuth() == 1 && holder.outer.session.getUser().getId() != null) {
                    if (holder.outer.inWatchlist) {
                        holder.outer.authRepository.authApi.removeAnimeFromWatchlist(String.valueOf(featured.getId())).g(oj.a_2.b).d(vi.b_2.a()).c().b(new WatchlistRemovedNotifier(holder));
                        holder.binding.watchlistIcon.setImageResource(R.drawable.add_from_queue);
                    } else {
                        gr.a_2.c("Added To Watchlist");
                        holder.outer.authRepository.authApi.addAnimeToWatchlist(String.valueOf(featured.getId())).g(oj.a_2.b).d(vi.b_2.a()).c().b(new WatchlistRemovedObserver(holder));
                        holder.binding.watchlistIcon.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // This mirrors the series path, but stores an Animes entry and checks the
                    // anime watchlist.
                    holder.outer.anime = new Animes(String.valueOf(featured.getId()), String.valueOf(featured.getId()), featured.getTitle(), featured.getPosterPath());
                    if (holder.outer.repository.isAnimeInWatchlist(Integer.parseInt(String.valueOf(featured.getId())))) {
                        gr.a_2.c("Removed From Watchlist");
                        holder.outer.compositeDisposable.b(new ej.a_2(new SaveAction(holder, 3)).d(oj.a_2.b).a());
                        holder.binding.watchlistIcon.setImageResource(R.drawable.add_from_queue);
                        Toast.makeText(holder.outer.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
                    } else {
                        gr.a_2.c("Added To Watchlist");
                        holder.outer.compositeDisposable.b(new ej.a_2(new SaveAction(holder, 4)).d(oj.a_2.b).a());
                        holder.binding.watchlistIcon.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(holder.outer.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();

                    }
                }
                return;
            case 6:
                holder = this.holder;
                featured = this.featured;
                holder.outer.animeRepository.getAnimeDetails(String.valueOf(featured.getId())).g(oj.a_2.b).d(vi.b_2.a()).b(new TrailerPreviewHost(holder));
                return;
            default:
                holder = this.holder;
                featured = this.featured;
                // Unlike cases 0 and 1, this lookup uses the settings access code rather than the
                // api key.
                holder.outer.repository.apiService.getMovieDetailsByCode(String.valueOf(featured.getId()), holder.outer.settings.getSettings().getAccessCode()).g(oj.a_2.b).d(vi.b_2.a()).c().b(new MovieDetailsObserver(holder));
                return;
        }
    }

    /**
     * Every branch stores the same two fields; action only changes what onClick does.
     */
    public FeaturedActionListener(MediaDetailsController.MediaDetailsCallbacks holder, Featured featured, int action) {
        this.action = action;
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
