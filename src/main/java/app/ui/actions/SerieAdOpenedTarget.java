/*
 * Implements the ad-opened callback as one class whose fixed index selects, through a switch,
 * which other class's static field is read when an ad opens. Six shared instances cover indexes 0
 * through 5, so callers can pass a preset instance instead of constructing one.
 */
package app.ui.actions;

import series.DetailAdSource;
import app.listeners.FeedAdSource;
import app.listeners.ListAdSource;
import playback.PlaybackAdSource;

import com.appnext.core.callbacks.OnAdOpened;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;

public final class SerieAdOpenedTarget implements OnAdOpened {

    public static final SerieAdOpenedTarget firstTarget = new SerieAdOpenedTarget(0);
    public static final SerieAdOpenedTarget secondTarget = new SerieAdOpenedTarget(1);
    public static final SerieAdOpenedTarget thirdTarget = new SerieAdOpenedTarget(2);
    public static final SerieAdOpenedTarget fourthTarget = new SerieAdOpenedTarget(3);
    public static final SerieAdOpenedTarget seriesDetailsTarget = new SerieAdOpenedTarget(4);
    public static final SerieAdOpenedTarget fallbackTarget = new SerieAdOpenedTarget(5);

    /**
     * Fixed at construction and read only by the switch. Indexes 0 to 4 have dedicated cases, and
     * 5 or any other value falls to the default case.
     */
    public final int index;

    public SerieAdOpenedTarget(int index) {
        this.index = index;
    }

    /**
     * Takes no arguments and returns nothing. The stored index alone picks the branch.
     */
    @Override
    public final void adOpened() {
        // Each case only touches the owning class; the callback itself does nothing.
        switch (index) {
            case 0: {
                int marker = SettingsNavigationDialogs.SettingsNavigationHandler.CLASS_INIT;
                return;
            }
            case 1: {
                int marker = FeedAdSource.FeedAdSourceKeys.initMarker;
                return;
            }
            case 2: {
                int marker = ListAdSource.ListAdSourceKeys.initMarker;
                return;
            }
            case 3: {
                int marker = DetailAdSource.DetailAdSourceKeys.initMarker;
                return;
            }
            case 4: {
                int marker = SerieDetailsActivity.CLASS_INIT;
                return;
            }
            // Used by fallbackTarget (index 5) and by any instance created with an index outside 0
            // to 4, such as new SerieAdOpenedTarget(7).
            default: {
                int marker = PlaybackAdSource.PlaybackAdSourceKeys.initMarker;
                return;
            }
        }
    }
}
