package app.player.support;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import app.ui.actions.PlayerAdClosedDispatcher;
import resources.ResourceState;

// IronSource interstitial listener before the next episode: shows the ad once it is ready and plays the episode at index when it closes.
public final class IronSourceInterstitialCallback implements InterstitialListener {

    public final EasyPlexMainPlayer player;
    public final ResourceState items;
    public final int index;

    public IronSourceInterstitialCallback(EasyPlexMainPlayer player, ResourceState items, int index) {
        this.player = player;
        this.items = items;
        this.index = index;
    }

    @Override
    public void onInterstitialAdReady() {
        IronSource.showInterstitial(player.settingsManager.getSettings().getIronsourceInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        new PlayerAdClosedDispatcher(player, items, index).onAdClosed();
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        new PlayerAdClosedDispatcher(player, items, index).onAdClosed();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        new PlayerAdClosedDispatcher(player, items, index).onAdClosed();
    }

    @Override
    public void onInterstitialAdClicked() {
    }

}
