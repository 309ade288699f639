/*
 * Subscribes an RxJava Observable on behalf of a PlayerViewModel and registers the subscriber with
 * a CompositeDisposable, so disposing that composite cancels the stream.
 */
package app.player.support;

import app.viewmodel.bindings.DetailLiveDataPoster;
import app.viewmodel.bindings.PlayerErrorHandler;
import com.najlepsieonlinefilmy.ui.viewmodels.PlayerViewModel;

import java.util.Objects;

public final class PlayerSubscriptionBinder {
    /**
     * Subscribes the observable so results go to posterLiveData and errors to a handler tied to
     * errorKind.
     */
    public static void bind(PlayerViewModel viewModel, int errorKind, io.reactivex.Observable observable, DetailLiveDataPoster posterLiveData, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        PlayerErrorHandler errorHandler = new PlayerErrorHandler(viewModel, errorKind);
        // A null observable throws NullPointerException here, before anything is subscribed.
        Objects.requireNonNull(observable);
        io.reactivex.functions.Action onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // Completion does nothing, and the fourth argument ignores the subscription handle, so
        // only items and errors reach the caller's objects.
        io.reactivex.internal.observers.LambdaObserver resultSubscriber = new io.reactivex.internal.observers.LambdaObserver<>(posterLiveData, errorHandler, onComplete, io.reactivex.internal.functions.Functions.emptyConsumer());
        observable.subscribe(resultSubscriber);
        compositeDisposable.add(resultSubscriber);
    }
}
