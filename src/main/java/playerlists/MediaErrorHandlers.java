package playerlists;

import app.listeners.InterstitialMediaAdapter;
import com.appnext.core.callbacks.OnAdError;

/** Appnext error callback of the player-list host; an ad error there plays and shows nothing. */
public final class MediaErrorHandlers implements OnAdError {
    public static final MediaErrorHandlers MEDIA = new MediaErrorHandlers();

    @Override
    public final void adError(String error) {
        // Player-list host: nothing to do.
    }
}
