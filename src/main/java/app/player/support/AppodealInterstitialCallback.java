package app.player.support;

import com.appodeal.ads.InterstitialCallbacks;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import app.ui.actions.PlayerAdClosedDispatcher;
import resources.ResourceState;

// Appodeal interstitial callbacks before the next episode: once the ad is closed, or failed to show, the episode at index plays.
public final class AppodealInterstitialCallback implements InterstitialCallbacks {

    public final EasyPlexMainPlayer player;
    public final ResourceState items;
    public final int index;

    public AppodealInterstitialCallback(EasyPlexMainPlayer player, ResourceState items, int index) {
        this.player = player;
        this.items = items;
        this.index = index;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
    }

    @Override
    public void onInterstitialFailedToLoad() {
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialShowFailed() {
        new PlayerAdClosedDispatcher(player, items, index).onAdClosed();
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialClosed() {
        new PlayerAdClosedDispatcher(player, items, index).onAdClosed();
    }

    @Override
    public void onInterstitialExpired() {
    }

}
