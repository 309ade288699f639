package com.najlepsieonlinefilmy.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.najlepsieonlinefilmy.EasyPlexApp;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import io.reactivex.disposables.CompositeDisposable;

import repository.MediaRepository;

// View model of the movie details screen, with the repository of the user's favourites.
public class MovieDetailViewModel extends ViewModel {

    public final MediaRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    // The movie as the server sends it, posted by DetailSubscriber.
    public final MutableLiveData<Media> movieDetail = new MutableLiveData<>();

    /**
     * With the app's repositories; ViewModelProvider's default factory uses this one.
     */
    public MovieDetailViewModel() {
        // Reads EasyPlexApp.context at construction time, so the application must already be set
        // up.
        this(new MediaRepository(EasyPlexApp.context));
    }

    public MovieDetailViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    /**
     * Only logs; movieDetail keeps its last value.
     */
    public static void handleError(MovieDetailViewModel viewModel, Throwable e) {
        logging.Logger.log("In onError()%s", e.getMessage());
    }

    @Override
    protected void onCleared() {
        // clear(), not dispose(): the view model stays usable for subscriptions added later.
        compositeDisposable.clear();
    }
}
