/*
 * Holds the repositories and settings an anime details screen works with, LiveData for its seasons
 * and cast, and one CompositeDisposable that gathers the screen's Rx subscriptions so they end
 * together when the view model is cleared.
 */
package com.najlepsieonlinefilmy.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.najlepsieonlinefilmy.EasyPlexApp;

import app.settings.UserSettings;
import io.reactivex.disposables.CompositeDisposable;
import network.NetworkResult;
import repository.AnimeRepository;
import repository.MediaRepository;
import resources.ResourceState;

// View model of the anime details screen: its seasons and cast, and the subscriptions loading them.
public class AnimeViewModel extends ViewModel {

    public final AnimeRepository repository;
    public final MediaRepository mediaRepository;
    public final UserSettings settingsManager;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public final MutableLiveData<ResourceState> animeSeasons = new MutableLiveData<>();
    public final MutableLiveData<NetworkResult> animeCast = new MutableLiveData<>();

    /**
     * With the app's repositories; ViewModelProvider's default factory uses this one.
     */
    public AnimeViewModel() {
        this(new AnimeRepository(EasyPlexApp.context), new MediaRepository(EasyPlexApp.context),
                new UserSettings(EasyPlexApp.context));
    }

    /**
     * Takes the repositories as arguments, so a caller can pass its own instead of ones built on
     * EasyPlexApp.context.
     */
    public AnimeViewModel(AnimeRepository repository, MediaRepository mediaRepository, UserSettings settingsManager) {
        this.repository = repository;
        this.mediaRepository = mediaRepository;
        this.settingsManager = settingsManager;
    }

    /**
     * Only logs the error's message; handleError itself posts nothing, so no LiveData here changes
     * on failure.
     */
    public static void handleError(AnimeViewModel viewModel, Throwable e) {
        logging.Logger.log("In onError()%s", e.getMessage());
    }

    @Override
    protected void onCleared() {
        // clear() disposes the running subscriptions but leaves the composite usable, unlike
        // dispose().
        compositeDisposable.clear();
    }
}
