package app.ads.dialog;

import app.api.ApiClient;
import app.reactive.disposable.DisposableTracker;
import app.reactive.source.SourceRequest;

/**
 * Binds an {@link ApiClient} request onto a {@link DisposableTracker}.
 */
public final class SourceBinder {

    public static void attach(ApiClient client, SourceRequest request, DisposableTracker tracker) {
        // get() runs immediately, so its result is tracked before attach returns.
        tracker.add(client.fetch(request).get());
    }
}
