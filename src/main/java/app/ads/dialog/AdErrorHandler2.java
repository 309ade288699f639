package app.ads.dialog;

import com.appnext.core.callbacks.OnAdError;

/**
 * Appnext error callback. Kind 0 serves the anime screen and any other value the streaming screen;
 * both discard the error text.
 */
public final class AdErrorHandler2 implements OnAdError {

    public static final AdErrorHandler2 animeInstance = new AdErrorHandler2(0);

    public static final AdErrorHandler2 streamingInstance = new AdErrorHandler2(1);

    // Selects the details screen this callback belongs to.
    public final int kind;

    public AdErrorHandler2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adError(String error) {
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
