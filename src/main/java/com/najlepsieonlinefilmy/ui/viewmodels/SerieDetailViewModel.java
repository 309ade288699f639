package com.najlepsieonlinefilmy.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import com.najlepsieonlinefilmy.EasyPlexApp;

import repository.MediaRepository;

// View model of the serie details screen, with the repository of the user's favourites.
public class SerieDetailViewModel extends ViewModel {

    /**
     * Holds no subscriptions, so there is no onCleared here.
     */
    public final MediaRepository repository;

    /**
     * With the app's repositories; ViewModelProvider's default factory uses this one.
     */
    public SerieDetailViewModel() {
        this(new MediaRepository(EasyPlexApp.context));
    }

    public SerieDetailViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    /**
     * Only logs.
     */
    public static void handleError(SerieDetailViewModel viewModel, Throwable e) {
        logging.Logger.log("In onError()%s", e.getMessage());
    }
}
