package com.najlepsieonlinefilmy.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import com.najlepsieonlinefilmy.EasyPlexApp;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import repository.MediaRepository;

// View model of the main screen; keeps a featured title in the local watchlist.
public class HomeViewModel extends ViewModel {

    public final MediaRepository mediaRepository;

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
     * Writes to the database: call it off the main thread.
     */
    public void addToWatchlist(Media media) {
        mediaRepository.addFavorite(media);
    }

    public static void handleError(HomeViewModel viewModel, Throwable e) {
        logging.Logger.log("In onError()%s", e.getMessage());
    }
}
