package app.ads.dialog;

import app.api.ApiClient;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

/**
 * Binds an {@link ApiClient} request onto a {@link CompositeDisposable}.
 */
public final class SourceBinder {

    public static void attach(ApiClient client, Observable<?> request, CompositeDisposable tracker) {
        // get() runs immediately, so its result is tracked before attach returns.
        tracker.add(client.fetch(request).get());
    }
}
