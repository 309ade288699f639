package playerlists;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/** IronSource interstitial listener for a player ad row: shows the ad when ready, plays the media when it closes. */
public class PlayerIronSourceListener implements InterstitialListener {
    public final PlayerAdSource.PlayerAdHandler handler;
    public final Media media;

    public PlayerIronSourceListener(PlayerAdSource.PlayerAdHandler handler, Media media) {
        this.handler = handler;
        this.media = media;
    }

    /**
     * Shows the interstitial as soon as it is ready.
     */
    @Override
    public void onInterstitialAdReady() {
        IronSource.showInterstitial(handler.owner.settings.getSettings().getIronsourceInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        ((EasyPlexMainPlayer) handler.owner.player).loadMedia(media);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdClicked() {
    }
}
