package app.ads.dialog;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/** Appnext loaded callback of the movie notification screen; the video is shown by its caller, so nothing is done here. */
public final class AdLoadedCallbacks implements OnAdLoaded {
    public static final AdLoadedCallbacks MOVIE = new AdLoadedCallbacks();

    @Override
    public final void adLoaded(String placementId, AppnextAdCreativeType creativeType) {
        // Movie notification screen: nothing to do.
    }
}
