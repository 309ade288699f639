package app.ads.dialog;

import app.reactive.disposable.DisposableTracker;
import app.reactive.functions.Callbacks;
import app.reactive.observers.ResultSubscriber;
import app.reactive.source.RequestSource;
import app.viewmodel.bindings.DetailLiveDataPoster;
import app.viewmodel.bindings.MovieDetailErrorHandler;

import com.najlepsieonlinefilmy.ui.viewmodels.MovieDetailViewModel;

/**
 * Subscribes a detail request to the given destination and error handler and
 * tracks the subscription.
 */
public final class DetailSubscriber {

    /**
     * The error handler receives both viewModel and what.
     */
    public static void subscribe(
            MovieDetailViewModel viewModel,
            int what,
            RequestSource request,
            DetailLiveDataPoster destination,
            DisposableTracker disposables) {

        MovieDetailErrorHandler handler = new MovieDetailErrorHandler(viewModel, what);

        // Results go to destination and errors go to the handler. The completion action is empty.
        ResultSubscriber subscriber = new ResultSubscriber<>(
                destination, handler, Callbacks.EMPTY_ACTION, Callbacks.MAIN_THREAD);

        request.subscribe(subscriber);
        // The tracker keeps the subscriber so it can be disposed along with the others it holds.
        disposables.add(subscriber);
    }
}
