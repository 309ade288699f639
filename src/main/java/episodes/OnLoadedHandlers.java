package episodes;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/** Appnext loaded callback of the player-list host; the interstitial is shown by its caller, so nothing is done here. */
public final class OnLoadedHandlers implements OnAdLoaded {
    public static final OnLoadedHandlers MEDIA = new OnLoadedHandlers();

    @Override
    public final void adLoaded(String placementId, AppnextAdCreativeType creativeType) {
        // Player-list host: nothing to do.
    }
}
