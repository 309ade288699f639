/*
 * Loads the rows of the main screen. load fires one request per row through the repository's API
 * interface, and the generic fetch subscribes each on the I/O scheduler and posts its answer into
 * the matching LiveData. Each request is its own subscription, so a failing row leaves the others
 * filling. All subscriptions share one CompositeDisposable that onCleared empties. addToWatchlist
 * hands a title straight to the repository's favourites.
 */
package com.najlepsieonlinefilmy.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.najlepsieonlinefilmy.EasyPlexApp;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.najlepsieonlinefilmy.data.model.featureds.Featured;
import com.najlepsieonlinefilmy.data.model.genres.GenresByID;
import com.najlepsieonlinefilmy.data.model.networks.Network;
import com.najlepsieonlinefilmy.data.model.upcoming.Upcoming;
import com.najlepsieonlinefilmy.data.remote.ApiInterface;

import java.util.List;

import app.viewmodel.bindings.HomeErrorHandler;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import paging.MediaPage;
import repository.MediaRepository;

// View model of the main screen: the rows it shows, each from its own request; keeps a featured title in the local watchlist.
public class HomeViewModel extends ViewModel {

    public final MediaRepository mediaRepository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public final MutableLiveData<List<Featured>> featured = new MutableLiveData<>();
    public final MutableLiveData<List<LatestEpisodes>> latestEpisodes = new MutableLiveData<>();
    /**
     * The ranked and latest rows arrive as MediaPage objects; the other rows are plain lists or
     * GenresByID.
     */
    public final MutableLiveData<MediaPage> top = new MutableLiveData<>();
    public final MutableLiveData<MediaPage> latestMovies = new MutableLiveData<>();
    public final MutableLiveData<MediaPage> popular = new MutableLiveData<>();
    public final MutableLiveData<MediaPage> latestSeries = new MutableLiveData<>();
    public final MutableLiveData<MediaPage> latestAnimes = new MutableLiveData<>();
    public final MutableLiveData<MediaPage> latestStreaming = new MutableLiveData<>();
    public final MutableLiveData<GenresByID> genres = new MutableLiveData<>();
    public final MutableLiveData<GenresByID> streamingCategories = new MutableLiveData<>();
    public final MutableLiveData<List<Network>> networks = new MutableLiveData<>();
    public final MutableLiveData<List<Upcoming>> upcoming = new MutableLiveData<>();

    /**
     * With the app's repositories; ViewModelProvider's default factory uses this one.
     */
    public HomeViewModel() {
        this(new MediaRepository(EasyPlexApp.context));
    }

    public HomeViewModel(MediaRepository mediaRepository) {
        this.mediaRepository = mediaRepository;
    }

    /**
     * Asks the server for every row; each answer is posted to its LiveData.
     */
    public void load() {
        // Twelve calls, one per LiveData above; calling load again adds a second subscription for
        // each and posts every row anew.
        ApiInterface api = mediaRepository.requestInterface;
        fetch(api.getFeatured(), featured);
        fetch(api.getLatestEpisodes(), latestEpisodes);
        fetch(api.getTop(), top);
        fetch(api.getLatestMovies(), latestMovies);
        fetch(api.getPopular(), popular);
        fetch(api.getLatestSeries(), latestSeries);
        fetch(api.getLatestAnimes(), latestAnimes);
        fetch(api.getLatestStreaming(), latestStreaming);
        fetch(api.getGenresList(), genres);
        fetch(api.getStreamingCategories(), streamingCategories);
        fetch(api.getNetworks(), networks);
        fetch(api.getUpcoming(), upcoming);
    }

    /**
     * T ties the request to its target, so a row can only receive the type its request emits.
     */
    private <T> void fetch(Observable<T> request, MutableLiveData<T> target) {
        // There is no observeOn, so results arrive on an I/O thread; that is why postValue is used
        // rather than setValue.
        compositeDisposable.add(request.subscribeOn(Schedulers.io())
                .subscribe(target::postValue, new HomeErrorHandler(this, 0)));
    }

    /**
     * Writes to the database: call it off the main thread.
     */
    public void addToWatchlist(Media media) {
        mediaRepository.addFavorite(media);
    }

    public static void handleError(HomeViewModel viewModel, Throwable e) {
        // Only logs the message; handleError itself touches no LiveData, so a failed row keeps
        // whatever it held.
        logging.Logger.log("In onError()%s", e.getMessage());
    }

    @Override
    protected void onCleared() {
        // clear() disposes every pending request, so no answer is posted after the view model is
        // gone.
        compositeDisposable.clear();
    }
}
