package com.najlepsieonlinefilmy.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import com.najlepsieonlinefilmy.EasyPlexApp;

import repository.MediaRepository;

// View model of the movie details screen, with the repository of the user's favourites.
public class MovieDetailViewModel extends ViewModel {

    public final MediaRepository repository;

    /**
     * With the app's repositories; ViewModelProvider's default factory uses this one.
     */
    public MovieDetailViewModel() {
        this(new MediaRepository(EasyPlexApp.context));
    }

    public MovieDetailViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    public static void handleError(MovieDetailViewModel viewModel, Throwable e) {
        logging.Logger.log("In onError()%s", e.getMessage());
    }
}
