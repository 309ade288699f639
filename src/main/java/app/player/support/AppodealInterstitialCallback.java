package app.player.support;

import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import app.ui.actions.AppodealInterstitialRelay;
import app.ui.actions.PlayerAdClosedDispatcher;
import resources.ResourceState;

// Appodeal interstitial callbacks before the next episode: once the ad is closed, or failed to show, the episode at index plays.
public final class AppodealInterstitialCallback extends AppodealInterstitialRelay {

    public final EasyPlexMainPlayer player;
    public final ResourceState items;
    public final int index;

    public AppodealInterstitialCallback(EasyPlexMainPlayer player, ResourceState items, int index) {
        // The relay calls this for a close and for a failed show alike; each call builds its own
        // dispatcher from the captured player, list and index.
        super(() -> new PlayerAdClosedDispatcher(player, items, index).onAdClosed());
        this.player = player;
        this.items = items;
        this.index = index;
    }

}
