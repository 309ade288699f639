package episodes;

import com.appnext.core.callbacks.OnAdClicked;

/** Appnext clicked callback of the player-list host; nothing is done when the ad is clicked. */
public final class OnClickedHandlers implements OnAdClicked {
    public static final OnClickedHandlers MEDIA = new OnClickedHandlers();

    @Override
    public final void adClicked() {
        // Player-list host: nothing to do.
    }
}
