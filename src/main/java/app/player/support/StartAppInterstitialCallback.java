package app.player.support;

import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import app.ui.actions.PlayerAdClosedDispatcher;
import resources.ResourceState;

// StartApp display listener before the next episode: once the ad is hidden, or was not displayed, the episode at index plays.
public final class StartAppInterstitialCallback implements AdDisplayListener {

    public final EasyPlexMainPlayer player;
    public final ResourceState items;
    public final int index;

    public StartAppInterstitialCallback(EasyPlexMainPlayer player, ResourceState items, int index) {
        this.player = player;
        this.items = items;
        this.index = index;
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adHidden(Ad ad) {
        new PlayerAdClosedDispatcher(player, items, index).onAdClosed();
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        new PlayerAdClosedDispatcher(player, items, index).onAdClosed();
    }

}
