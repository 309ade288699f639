package playerlists;

import app.listeners.InterstitialMediaAdapter;
import app.ui.actions.UnityFinishRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;

/** Unity ads listener for the player-list host: plays the media when an ad finishes, shows the ads-failed dialog on error. */
public class MediaUnityListener extends UnityFinishRelay {
    public final InterstitialMediaAdapter handler;
    public final Media media;

    public MediaUnityListener(InterstitialMediaAdapter handler, Media media) {
        // The second supplier gives the context used for the ads-failed dialog.
        super(() -> handler.playMedia(media), () -> handler.context);
        this.handler = handler;
        this.media = media;
    }
}
