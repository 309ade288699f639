package app.ads.dialog;

import com.appnext.core.callbacks.OnAdOpened;

/** Appnext opened callback of the movie notification screen; nothing is done when the video opens. */
public final class AdOpenedCallbacks implements OnAdOpened {
    public static final AdOpenedCallbacks MOVIE = new AdOpenedCallbacks();

    @Override
    public final void adOpened() {
        // Movie notification screen: nothing to do.
    }
}
