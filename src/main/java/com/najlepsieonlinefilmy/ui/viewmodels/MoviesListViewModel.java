package com.najlepsieonlinefilmy.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import com.najlepsieonlinefilmy.EasyPlexApp;

import app.viewmodel.bindings.CleanupRunnable;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import repository.AnimeRepository;

// View model of the user's lists screen, which can clear the stored history and resume points.
public class MoviesListViewModel extends ViewModel {

    public final AnimeRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * With the app's repositories; ViewModelProvider's default factory uses this one.
     */
    public MoviesListViewModel() {
        // Reads EasyPlexApp.context at construction time, so the application must already be set
        // up.
        this(new AnimeRepository(EasyPlexApp.context));
    }

    public MoviesListViewModel(AnimeRepository repository) {
        this.repository = repository;
    }

    /**
     * Clears the watch history in the background.
     */
    public void clearResume() {
        // Runs on the io thread, off the main thread. Nothing reports when it finishes; clearing
        // the view model first stops it if it hasn't run yet.
        disposables.add(Completable.fromAction(new CleanupRunnable(repository, 1)).subscribeOn(Schedulers.io())
                .subscribe());
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
