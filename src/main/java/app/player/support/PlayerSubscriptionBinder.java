package app.player.support;

import app.viewmodel.bindings.DetailLiveDataPoster;
import app.viewmodel.bindings.PlayerErrorHandler;
import com.najlepsieonlinefilmy.ui.viewmodels.PlayerViewModel;

import java.util.Objects;

public final class PlayerSubscriptionBinder {
    /**
     * Subscribes the observable so results go to posterLiveData and errors to a handler tied to
     * mediaId.
     */
    public static void subscribe(PlayerViewModel viewModel, int mediaId, wi.h_2 observable, DetailLiveDataPoster posterLiveData, xi.a_2 compositeDisposable) {
        PlayerErrorHandler errorHandler = new PlayerErrorHandler(viewModel, mediaId);
        Objects.requireNonNull(observable);
        zi.a_2 onComplete = bj.a_2.c;
        dj.d_2 resultSubscriber = new dj.d_2<>(posterLiveData, errorHandler, onComplete, bj.a_2.d);
        observable.b(resultSubscriber);
        // Adding the subscriber to compositeDisposable lets it be disposed together with the rest.
        compositeDisposable.b(resultSubscriber);
    }
}
