package app.player.support;

import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import app.ui.actions.IronSourceInterstitialRelay;
import app.ui.actions.PlayerAdClosedDispatcher;
import resources.ResourceState;

// IronSource interstitial listener before the next episode: shows the ad once it is ready and plays the episode at index when it closes.
public final class IronSourceInterstitialCallback extends IronSourceInterstitialRelay {

    public final EasyPlexMainPlayer player;
    public final ResourceState items;
    public final int index;

    // A failed load or show plays the episode as well.
    public IronSourceInterstitialCallback(EasyPlexMainPlayer player, ResourceState items, int index) {
        // The placement is read from the settings each time the relay asks for it, not once here.
        super(() -> player.settingsManager.getSettings().getIronsourceInterstitialPlacement(),
                () -> new PlayerAdClosedDispatcher(player, items, index).onAdClosed(), true);
        this.player = player;
        this.items = items;
        this.index = index;
    }

}
