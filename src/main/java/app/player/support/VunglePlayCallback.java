package app.player.support;

import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import app.ui.actions.PlayerAdClosedDispatcher;
import app.ui.actions.VunglePlayRelay;
import resources.ResourceState;

// Vungle play callback before the next episode: once the ad has ended, or could not play, the episode at index plays.
public final class VunglePlayCallback extends VunglePlayRelay {

    public final EasyPlexMainPlayer player;
    public final ResourceState items;
    public final int index;

    public VunglePlayCallback(EasyPlexMainPlayer player, ResourceState items, int index) {
        // ON_END_OR_ERROR makes the relay call back both when the ad ends and when it fails to
        // play.
        super(() -> new PlayerAdClosedDispatcher(player, items, index).onAdClosed(), ON_END_OR_ERROR);
        this.player = player;
        this.items = items;
        this.index = index;
    }

}
