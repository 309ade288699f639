/*
 * Turns an ad-click callback into a read of one static field chosen by kind, with no other effect;
 * the six shared instances cover kinds 0 to 5. A class is initialised at most once, so only the
 * first read that touches a given class runs its static initialisers, and later clicks of that
 * kind change nothing.
 */
package app.ui.actions;

import com.appnext.core.callbacks.OnAdClicked;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;

import app.listeners.FeedAdSource;
import app.listeners.ListAdSource;

import series.DetailAdSource;

import playback.PlaybackAdSource;

/**
 * Shared {@link OnAdClicked} callback; each kind only reads a static field of the
 * class it belongs to, which triggers that class's initialisation.
 */
public final class AdClickedDispatcher implements OnAdClicked {
    @Override
    public final void adClicked() {
        switch (kind) {
            case 0: { int classInit = SettingsNavigationDialogs.SettingsNavigationHandler.CLASS_INIT; break; }
            case 1: { int classInit = FeedAdSource.FeedAdSourceKeys.initMarker; break; }
            case 2: { int classInit = ListAdSource.ListAdSourceKeys.initMarker; break; }
            case 3: { int classInit = DetailAdSource.DetailAdSourceKeys.initMarker; break; }
            case 4: { int classInit = SerieDetailsActivity.CLASS_INIT; break; }
            default: { int classInit = PlaybackAdSource.PlaybackAdSourceKeys.initMarker; break; }
        }
    }
    /**
     * Fixed at construction; the constructor accepts any int, and every value other than 0 to 4
     * acts like kind 5 through the default branch.
     */
    public final int kind;
    public AdClickedDispatcher(int kind) { this.kind = kind; }
    public static final AdClickedDispatcher CLICK_KIND_0 = new AdClickedDispatcher(0);
    public static final AdClickedDispatcher CLICK_KIND_1 = new AdClickedDispatcher(1);
    public static final AdClickedDispatcher CLICK_KIND_2 = new AdClickedDispatcher(2);
    public static final AdClickedDispatcher CLICK_KIND_3 = new AdClickedDispatcher(3);
    public static final AdClickedDispatcher CLICK_KIND_4 = new AdClickedDispatcher(4);
    public static final AdClickedDispatcher CLICK_KIND_5 = new AdClickedDispatcher(5);
}
