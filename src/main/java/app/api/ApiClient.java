package app.api;

import java.util.function.Supplier;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

// Runs a request source on demand and hands back its subscription.
public class ApiClient {

    /**
     * A supplier whose get() subscribes the request and returns the subscription.
     */
    public Supplier<Disposable> fetch(Observable<?> request) {
        // Nothing is subscribed until get(). Each get() subscribes again and returns a new
        // Disposable.
        return () -> request.subscribe();
    }
}
