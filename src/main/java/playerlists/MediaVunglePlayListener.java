package playerlists;

import app.listeners.InterstitialMediaAdapter;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/** Vungle play callback for a player-list row: plays the media when the ad ends. */
public class MediaVunglePlayListener implements PlayAdCallback {
    public final InterstitialMediaAdapter.MediaViewHolder source;
    public final Media media;

    public MediaVunglePlayListener(InterstitialMediaAdapter.MediaViewHolder source, Media media) {
        this.source = source;
        this.media = media;
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    /**
     * The media plays when the ad ends, completed or not.
     */
    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        source.adapter.playMedia(media);
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    /**
     * An ad error plays nothing.
     */
    @Override
    public void onError(String placementId, VungleException exception) {
    }
}
