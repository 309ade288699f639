package app.ads.dialog;

import com.appnext.core.callbacks.OnAdOpened;

/**
 * Appnext open callback, one shared instance per screen: kind 0 is anime, 1 is episode, and any
 * other value is streaming. All kinds ignore the event.
 */
public final class AdOpenedHandler2 implements OnAdOpened {

    public static final AdOpenedHandler2 animeInstance = new AdOpenedHandler2(0);

    public static final AdOpenedHandler2 episodeInstance = new AdOpenedHandler2(1);

    public static final AdOpenedHandler2 streamingInstance = new AdOpenedHandler2(2);

    // Selects the details screen this callback belongs to.
    public final int kind;

    public AdOpenedHandler2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adOpened() {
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
