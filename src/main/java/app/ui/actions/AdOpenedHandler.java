/*
 * Provides five shared ad-opened callbacks, one for each type from 0 to 4, whose only work is to
 * read a static field of a holder class picked by type.
 */
package app.ui.actions;

import com.appnext.core.callbacks.OnAdOpened;

import app.listeners.DetailsHost;
import app.listeners.PlayerHost;
import medialist.MediaListHost;

public final class AdOpenedHandler implements OnAdOpened {
    /**
     * Each constant carries the type in its name, but the public constructor also accepts other
     * values, and those reach the default case.
     */
    public static final AdOpenedHandler ZERO = new AdOpenedHandler(0);
    public static final AdOpenedHandler ONE = new AdOpenedHandler(1);
    public static final AdOpenedHandler TWO = new AdOpenedHandler(2);
    public static final AdOpenedHandler THREE = new AdOpenedHandler(3);
    public static final AdOpenedHandler FOUR = new AdOpenedHandler(4);
    public final int type;
    public AdOpenedHandler(int type) {
        this.type = type;
    }

    @Override
    public final void adOpened() {
        // Each case only reads a static field of the matching holder class; the value is not used.
        switch (type) {
            case 0:
                int marker = MediaDetailsController.MediaDetailsCallbacks.initMarker;
                return;
            case 1:
                marker = DetailsHost.DetailsPresenter.initMarker;
                return;
            case 2:
                marker = PlayerHost.PlayerPresenter.initMarker;
                return;
            // Type 3 returns without reading any field.
            case 3:
                return;
            // Type 4, and any type outside 0 to 3, falls through here and reads the list host's
            // field.
            default:
                marker = MediaListHost.DetailsNavigator.initMarker;
        }
    }
}
