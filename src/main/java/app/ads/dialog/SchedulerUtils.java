package app.ads.dialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

public final class SchedulerUtils {
    public static Observable applyIoSchedulers(Observable upstream) {
        // Moves delivery to the Android main thread and caches emissions, so later subscribers
        // replay them without resubscribing upstream.
        return upstream.observeOn(AndroidSchedulers.mainThread()).cache();
    }
}
