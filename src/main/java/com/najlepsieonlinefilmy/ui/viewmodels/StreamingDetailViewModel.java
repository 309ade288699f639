package com.najlepsieonlinefilmy.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import com.najlepsieonlinefilmy.EasyPlexApp;

import io.reactivex.disposables.CompositeDisposable;
import repository.MediaRepository;

// View model of the streaming details screen, with the repository of the user's favourites.
public class StreamingDetailViewModel extends ViewModel {

    public final MediaRepository repository;
    /**
     * Subscriptions added here from outside are disposed when the view model is cleared.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * With the app's repositories; ViewModelProvider's default factory uses this one.
     */
    public StreamingDetailViewModel() {
        // Reads EasyPlexApp.context at construction time, so the application must already be set
        // up.
        this(new MediaRepository(EasyPlexApp.context));
    }

    public StreamingDetailViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    /**
     * Only logs.
     */
    public static void handleError(StreamingDetailViewModel viewModel, Throwable e) {
        logging.Logger.log("In onError()%s", e.getMessage());
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
