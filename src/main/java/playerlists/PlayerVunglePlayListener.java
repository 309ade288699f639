package playerlists;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/** Vungle play callback for a player ad row: plays the media when the ad ends. */
public class PlayerVunglePlayListener implements PlayAdCallback {
    public final PlayerAdSource.PlayerAdHandler handler;
    public final Media media;

    public PlayerVunglePlayListener(PlayerAdSource.PlayerAdHandler handler, Media media) {
        this.handler = handler;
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
        ((EasyPlexMainPlayer) handler.owner.player).loadMedia(media);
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
