package playerlists;

import app.listeners.InterstitialMediaAdapter;
import app.ui.actions.VunglePlayRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;

/** Vungle play callback for a player-list row: plays the media when the ad ends, completed or not; an ad error plays nothing. */
public class MediaVunglePlayListener extends VunglePlayRelay {
    public final InterstitialMediaAdapter.MediaViewHolder source;
    public final Media media;

    public MediaVunglePlayListener(InterstitialMediaAdapter.MediaViewHolder source, Media media) {
        // Plays through the adapter of the row holder, read when the ad ends.
        super(() -> source.adapter.playMedia(media), ON_AD_END);
        this.source = source;
        this.media = media;
    }
}
