package app.player.support;

import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import app.ui.actions.PlayerAdClosedDispatcher;
import app.ui.actions.StartAppDisplayRelay;
import resources.ResourceState;

// StartApp display listener before the next episode: once the ad is hidden, or was not displayed, the episode at index plays.
public final class StartAppInterstitialCallback extends StartAppDisplayRelay {

    public final EasyPlexMainPlayer player;
    public final ResourceState items;
    public final int index;

    public StartAppInterstitialCallback(EasyPlexMainPlayer player, ResourceState items, int index) {
        // The relay calls this once the ad is hidden or was never displayed; a new dispatcher
        // plays the episode at index.
        super(() -> new PlayerAdClosedDispatcher(player, items, index).onAdClosed(), false);
        this.player = player;
        this.items = items;
        this.index = index;
    }

}
