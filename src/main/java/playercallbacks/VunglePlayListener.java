package playercallbacks;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

// Vungle play callback before the next title: once the ad has ended, or could not play, the player goes on to the title.
public final class VunglePlayListener implements dg.n_2 {

    public final EasyPlexMainPlayer player;
    public final Media media;

    public VunglePlayListener(EasyPlexMainPlayer player, Media media) {
        this.player = player;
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

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
    }

    @Override
    public void onAdEnd(String placementId) {
        player.loadNextMedia(media);
    }

    @Override
    public void onError(String placementId, fg.a_2 exception) {
        player.loadNextMedia(media);
    }

}
