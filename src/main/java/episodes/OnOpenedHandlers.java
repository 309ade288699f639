package episodes;

import app.ui.actions.AdOpenedTarget;
import com.appnext.core.callbacks.OnAdOpened;

/** Appnext opened callback of the player-list host: AdOpenedTarget's second instance (the main player's), which does nothing. */
public final class OnOpenedHandlers {
    /**
     * Aliases the shared instance, so both names refer to one object.
     */
    public static final OnAdOpened MEDIA = AdOpenedTarget.secondTarget;
}
