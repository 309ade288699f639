/*
 * Loads the full record behind a featured item when it is clicked and passes the reply to an
 * observer chosen by the option. The option picks both the request (movie, series, anime or
 * streaming details) and the observer that acts on the reply, such as MediaSubscriber, which
 * decides whether to play, show a dialog or ask for a reward. The controller reached through the
 * callbacks object supplies the repository, the API service and the keys read from settings.
 */
package app.ui.actions;

import android.view.View;

import app.ui.actions.MediaDetailsController.MediaDetailsCallbacks;

import com.najlepsieonlinefilmy.data.model.featureds.Featured;

public final class FeaturedClickListener implements View.OnClickListener {

    public final int option;
    public final MediaDetailsCallbacks holder;
    public final Featured featured;

    /**
     * Every case assigns the same two fields, so the option changes nothing here and matters only
     * in onClick.
     */
    public FeaturedClickListener(MediaDetailsCallbacks activity, Featured featured, int option) {
        this.option = option;
        switch (this.option) {
            case 0:
            case 6:
                holder = activity;
                this.featured = featured;
                break;
            case 1:
                holder = activity;
                this.featured = featured;
                break;
            case 2:
                holder = activity;
                this.featured = featured;
                break;
            case 3:
                holder = activity;
                this.featured = featured;
                break;
            case 4:
                holder = activity;
                this.featured = featured;
                break;
            case 5:
                holder = activity;
                this.featured = featured;
                break;
            default:
                holder = activity;
                this.featured = featured;
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Options 0 and 1 fetch movie details through the API service with the settings' API key,
        // 2 and 3 series details, 4 to 6 anime details through the repository, and any other value
        // streaming details. The featured id is turned into a string for every request. Example:
        // option 5 calls getAnimeDetails and hands the reply to TrailerOpenObserver.
        switch (option) {
            // Each click starts a new request, and the subscription is not kept here, so the
            // observer alone handles the result and any error.
            case 0:
                // subscribeOn and observeOn set the schedulers; each option reuses the same
                // chain and only swaps the observer.
                holder.controller.repository.apiService.getMovieDetails(String.valueOf(featured.getId()),
                        holder.controller.settings.getSettings().apiKey)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(new TrailerObserver(holder));

                break;
            case 1:
                // MediaSubscriber gets the movie and applies the premium, webview and rewarded-ad
                // rules before anything plays.
                holder.controller.repository.apiService.getMovieDetails(String.valueOf(featured.getId()),
                        holder.controller.settings.getSettings().apiKey)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(new MediaSubscriber(holder));
                break;
            case 2:
                holder.controller.repository.getSerieDetails(String.valueOf(featured.getId()))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(new MediaPlaybackSubscriber(holder));
                break;
            case 3:
                holder.controller.repository.getSerieDetails(String.valueOf(featured.getId()))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(new SerieDetailsObserver(holder));
                break;
            case 4:
                holder.controller.repository.getAnimeDetails(String.valueOf(featured.getId()))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(new AnimeDetailsNavigator(holder));
                break;
            case 5:
                holder.controller.repository.getAnimeDetails(String.valueOf(featured.getId()))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(new TrailerOpenObserver(holder));

                break;
            case 6:
                holder.controller.repository.getAnimeDetails(String.valueOf(featured.getId()))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(new TrailerPreviewHost(holder));
                break;
            // Any option above 6 or below 0 lands here; this request uses the streaming key from
            // settings rather than the apiKey used by the movie requests.
            default:
                holder.controller.repository.apiService.getStreamingDetails(String.valueOf(featured.getId()),
                        holder.controller.settings.getSettings().getStreamingKey())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(new StreamingObserver(holder));

        }
    }
}
