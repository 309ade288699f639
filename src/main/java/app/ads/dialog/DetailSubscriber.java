/*
 * Connects one observable request to a live-data poster for emitted values and to a view-model
 * error handler built from the given what code. It then records the observer in a composite so it
 * can be disposed later.
 */
package app.ads.dialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.Observable;
import app.viewmodel.bindings.DetailLiveDataPoster;
import app.viewmodel.bindings.MovieDetailErrorHandler;

import com.najlepsieonlinefilmy.ui.viewmodels.MovieDetailViewModel;

/**
 * Subscribes a detail request to the given destination and error handler and
 * tracks the subscription.
 */
public final class DetailSubscriber {

    public static void subscribe(
            MovieDetailViewModel viewModel,
            int what,
            Observable request,
            DetailLiveDataPoster destination,
            CompositeDisposable disposables) {

        MovieDetailErrorHandler handler = new MovieDetailErrorHandler(viewModel, what);

        // Completion and the subscribe hook are no-ops.
        LambdaObserver subscriber = new LambdaObserver<>(
                destination, handler, Functions.EMPTY_ACTION, Functions.emptyConsumer());

        request.subscribe(subscriber);
        // The observer is added after subscribing, so values emitted synchronously arrive before
        // it is tracked; disposing the composite cancels the request.
        disposables.add(subscriber);
    }
}
