package app.ads.dialog;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * Appnext load callback with one shared instance per screen: kind 0 is anime, 1 is episode, and
 * anything else is streaming. Every kind ignores the loaded id and creative type.
 */
public final class AdLoadedHandler2 implements OnAdLoaded {

    public static final AdLoadedHandler2 animeInstance = new AdLoadedHandler2(0);

    public static final AdLoadedHandler2 episodeInstance = new AdLoadedHandler2(1);

    public static final AdLoadedHandler2 streamingInstance = new AdLoadedHandler2(2);

    // Selects the details screen this callback belongs to.
    public final int kind;

    public AdLoadedHandler2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adLoaded(String id, AppnextAdCreativeType appnextAdCreativeType) {
        switch (this.kind) {
            case 0: {
                // Anime details screen: nothing to do.
                return;
            }
            case 1: {
                // Episode details screen: nothing to do.
                return;
            }
            default: {
                // Streaming details screen: nothing to do.
                return;
            }
        }
    }
}
