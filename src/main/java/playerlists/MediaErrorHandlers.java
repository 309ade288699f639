package playerlists;

import app.ads.dialog.AdErrorHandler;
import com.appnext.core.callbacks.OnAdError;

/** Appnext error callback of the player-list host: AdErrorHandler's player instance, since an ad error there plays and shows nothing. */
public final class MediaErrorHandlers {
    /**
     * A separate field from AdErrorHandlers, holding PLAYER_HANDLER rather than DEFAULT_HANDLER.
     */
    public static final OnAdError MEDIA = AdErrorHandler.PLAYER_HANDLER;
}
