package playerlists;

import com.appnext.core.callbacks.OnAdError;

/** Appnext error callback shared by the feed and list rows; an ad error there plays and shows nothing. */
public final class AdErrorHandlers implements OnAdError {
    public static final AdErrorHandlers FEED = new AdErrorHandlers(0);
    public static final AdErrorHandlers LIST = new AdErrorHandlers(1);

    // Selects the list this callback belongs to.
    public final int kind;

    public AdErrorHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adError(String error) {
        // Feed and list rows alike: nothing to do.
    }
}
