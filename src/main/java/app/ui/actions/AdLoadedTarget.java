/*
 * Implements the ad-loaded callback as one class whose fixed index chooses, through a switch,
 * which other class's static field is read when an ad finishes loading. Six shared instances hold
 * indexes 0 through 5, so callers can hand over a preset instance instead of building a new one.
 */
package app.ui.actions;

import series.DetailAdSource;
import app.listeners.FeedAdSource;
import app.listeners.ListAdSource;
import playback.PlaybackAdSource;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;

public final class AdLoadedTarget implements OnAdLoaded {
    public static final AdLoadedTarget firstTarget =
            new AdLoadedTarget(0);
    public static final AdLoadedTarget secondTarget =
            new AdLoadedTarget(1);
    public static final AdLoadedTarget thirdTarget =
            new AdLoadedTarget(2);
    public static final AdLoadedTarget fourthTarget =
            new AdLoadedTarget(3);
    public static final AdLoadedTarget seriesDetailsTarget =
            new AdLoadedTarget(4);
    public static final AdLoadedTarget fallbackTarget =
            new AdLoadedTarget(5);

    /**
     * Set once in the constructor and read only by the switch in adLoaded. Values 0 to 4 each have
     * their own case, while 5 and every other value, negative ones included, reach the default
     * case.
     */
    public final int index;

    public AdLoadedTarget(int index) {
        this.index = index;
    }

    /**
     * Neither the loaded value nor the creative type is read. Only the index decides the branch,
     * and every branch returns without producing anything.
     */
    @Override
    public final void adLoaded(String value,
                               AppnextAdCreativeType creativeType) {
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
            // Reached by fallbackTarget (index 5) and by any instance built with an index outside
            // 0 to 4, for example new AdLoadedTarget(9) or new AdLoadedTarget(-1).
            default: {
                int marker = PlaybackAdSource.PlaybackAdSourceKeys.initMarker;
                return;
            }
        }
    }
}
