package episodes;

import app.ads.dialog.AdLoadedHandler;
import com.appnext.core.callbacks.OnAdLoaded;

/** Appnext loaded callback of the player-list host: AdLoadedHandler's player instance, which does nothing. */
public final class OnLoadedHandlers {
    /**
     * Aliases the shared instance, so both names refer to one object.
     */
    public static final OnAdLoaded MEDIA = AdLoadedHandler.PLAYER_CALLBACK;
}
