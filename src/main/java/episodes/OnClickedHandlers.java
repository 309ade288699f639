package episodes;

import app.ads.dialog.AdClickHandler;
import com.appnext.core.callbacks.OnAdClicked;

/** Appnext clicked callback of the player-list host: AdClickHandler's player instance, which does nothing. */
public final class OnClickedHandlers {
    /**
     * Aliases the shared instance, so both names refer to one object.
     */
    public static final OnAdClicked MEDIA = AdClickHandler.ACTION_PLAYER;
}
