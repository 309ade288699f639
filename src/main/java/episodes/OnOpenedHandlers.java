package episodes;

import com.appnext.core.callbacks.OnAdOpened;

/** Appnext opened callback of the player-list host; nothing is done when the ad opens. */
public final class OnOpenedHandlers implements OnAdOpened {
    public static final OnOpenedHandlers MEDIA = new OnOpenedHandlers();

    @Override
    public final void adOpened() {
        // Player-list host: nothing to do.
    }
}
