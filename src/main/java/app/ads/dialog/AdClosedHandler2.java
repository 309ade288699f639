package app.ads.dialog;

import com.appnext.core.callbacks.OnAdClosed;

/**
 * Appnext close callback shared per screen. Kind 0 is the anime screen and any other value is the
 * streaming screen. Both ignore the event.
 */
public final class AdClosedHandler2 implements OnAdClosed {

    public static final AdClosedHandler2 animeInstance = new AdClosedHandler2(0);

    public static final AdClosedHandler2 streamingInstance = new AdClosedHandler2(1);

    // Selects the details screen this callback belongs to.
    public final int kind;

    public AdClosedHandler2(int kind) {
        this.kind = kind;
    }

    /**
     * Callback is invoked after an ad is closed.
     */
    @Override
    public final void onAdClosed() {
        switch (this.kind) {
            case 0: {
                // Anime details screen: nothing to do.
                return;
            }
            default: {
                // Streaming details screen: nothing to do.
                return;
            }
        }
    }
}
