/*
 * Gives the player screen LiveData for the panels it shows and loads title details into two of
 * them. loadMovie and loadMediaDetails make the same details request with the same arguments but
 * post into different LiveData, mediaData and mediaDetails, so their observers are kept apart.
 * Every subscription runs on the I/O scheduler and goes into disposables, which onCleared empties.
 */
package com.najlepsieonlinefilmy.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.najlepsieonlinefilmy.EasyPlexApp;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.genres.GenresByID;

import java.util.List;

import app.viewmodel.bindings.DetailLiveDataPoster;
import app.viewmodel.bindings.PlayerErrorHandler;
import episodes.ItemListResult;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import repository.AnimeRepository;
import repository.MediaRepository;
import resources.ResourceState;
import responses.MediaResponse;
import subtitle.SubtitleTrack;

// View model of the player screen: the data its panels show and the subscriptions loading it.
public class PlayerViewModel extends ViewModel {

    public final AnimeRepository repository;
    public final MediaRepository mediaRepository;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<GenresByID> genresData = new MutableLiveData<>();
    public final MutableLiveData<List<SubtitleTrack>> subtitlesData = new MutableLiveData<>();
    public final MutableLiveData<ItemListResult> seriesData = new MutableLiveData<>();
    public final MutableLiveData<Media> mediaData = new MutableLiveData<>();
    public final MutableLiveData<ResourceState> nextMediaData = new MutableLiveData<>();
    public final MutableLiveData<MediaResponse> mediaResponseLiveData = new MutableLiveData<>();
    public final MutableLiveData<Media> mediaDetails = new MutableLiveData<>();

    /**
     * With the app's repositories; ViewModelProvider's default factory uses this one.
     */
    public PlayerViewModel() {
        // Both repositories are built here from EasyPlexApp.context; the second constructor takes
        // them ready-made.
        this(new AnimeRepository(EasyPlexApp.context), new MediaRepository(EasyPlexApp.context));
    }

    public PlayerViewModel(AnimeRepository repository, MediaRepository mediaRepository) {
        this.repository = repository;
        this.mediaRepository = mediaRepository;
    }

    /**
     * Loads the movie into mediaData.
     */
    public void loadMovie(String id, String apiKey) {
        // The poster and the error handler each take their own number; loadMediaDetails uses a
        // different pair for the same request.
        disposables.add(repository.apiService.getMovieDetails(id, apiKey).subscribeOn(Schedulers.io())
                .subscribe(new DetailLiveDataPoster(mediaData, 12), new PlayerErrorHandler(this, 12)));
    }

    /**
     * Loads the title into mediaDetails.
     */
    public void loadMediaDetails(String id, String apiKey) {
        // Same request as loadMovie; only the target LiveData and the paired numbers differ.
        disposables.add(repository.apiService.getMovieDetails(id, apiKey).subscribeOn(Schedulers.io())
                .subscribe(new DetailLiveDataPoster(mediaDetails, 24), new PlayerErrorHandler(this, 24)));
    }

    public static void handleError(PlayerViewModel viewModel, Throwable e) {
        // Only logs the message; handleError itself leaves mediaData and mediaDetails as they
        // were.
        logging.Logger.log("In onError()%s", e.getMessage());
    }

    @Override
    protected void onCleared() {
        // Disposes pending loads so no value is posted after the screen is gone.
        disposables.clear();
    }
}
