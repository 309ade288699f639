package app.ads.dialog;

import reactive.android.MainThreadSchedulers;
import reactive.core.ItemSource;

public final class SchedulerUtils {
    /**
     * Delivers upstream items on the main thread and then applies cache().
     */
    public static ItemSource applyIoSchedulers(ItemSource upstream) {
        return upstream.observeOn(MainThreadSchedulers.mainThread()).cache();
    }
}
