package com.najlepsieonlinefilmy.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.najlepsieonlinefilmy.EasyPlexApp;

import app.ui.state.ErrorState;
import app.viewmodel.bindings.LiveDataPoster;
import app.viewmodel.bindings.SettingsErrorHandler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import repository.AuthRepository;

// View model of the settings screen; errors of its requests end in handleError.
public class SettingsViewModel extends ViewModel {

    public final AuthRepository authRepository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Filled by loadSubscription. On failure it keeps its last value.
     */
    public final MutableLiveData<ErrorState> subscription = new MutableLiveData<>();

    /**
     * With the app's repositories; ViewModelProvider's default factory uses this one.
     */
    public SettingsViewModel() {
        // Reads EasyPlexApp.context at construction time, so the application must already be set
        // up.
        this(new AuthRepository(EasyPlexApp.context));
    }

    public SettingsViewModel(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    // Fetches the account's subscription state into subscription.
    public void loadSubscription() {
        // Each call adds another request. The later answer to arrive wins, not the later call.
        compositeDisposable.add(authRepository.getSubscription().subscribeOn(Schedulers.io())
                .subscribe(new LiveDataPoster(subscription, 23), new SettingsErrorHandler(this, 0)));
    }

    /**
     * Only logs; subscription keeps its last value.
     */
    public static void handleError(SettingsViewModel viewModel, Throwable e) {
        logging.Logger.log("In onError()%s", e.getMessage());
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
    }
}
