package app.player.support;

import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import app.ui.actions.PlayerAdClosedDispatcher;
import resources.ResourceState;

// Vungle play callback before the next episode: once the ad has ended, or could not play, the episode at index plays.
public final class VunglePlayCallback implements dg.n_2 {

    public final EasyPlexMainPlayer player;
    public final ResourceState items;
    public final int index;

    public VunglePlayCallback(EasyPlexMainPlayer player, ResourceState items, int index) {
        this.player = player;
        this.items = items;
        this.index = index;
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
        new PlayerAdClosedDispatcher(player, items, index).onAdClosed();
    }

    @Override
    public void onError(String placementId, fg.a_2 exception) {
        new PlayerAdClosedDispatcher(player, items, index).onAdClosed();
    }

}
