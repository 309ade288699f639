package playerlists;

import app.ads.dialog.AdErrorHandler;
import com.appnext.core.callbacks.OnAdError;

/** Appnext error callbacks of the feed and list rows: the default instance of AdErrorHandler, since an ad error there plays and shows nothing. */
public final class AdErrorHandlers {
    /**
     * FEED and LIST hold the same shared instance, so changing its behaviour affects both rows.
     */
    public static final OnAdError FEED = AdErrorHandler.DEFAULT_HANDLER;
    public static final OnAdError LIST = AdErrorHandler.DEFAULT_HANDLER;
}
