package playerlists;

import app.listeners.InterstitialMediaAdapter;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.najlepsieonlinefilmy.data.local.entity.Media;

/** IronSource interstitial listener for the player-list host: shows the ad when ready, plays the media when it closes. */
public class MediaIronSourceListener implements InterstitialListener {
    public final InterstitialMediaAdapter handler;
    public final Media media;

    public MediaIronSourceListener(InterstitialMediaAdapter handler, Media media) {
        this.handler = handler;
        this.media = media;
    }

    /**
     * Shows the interstitial as soon as it is ready.
     */
    @Override
    public void onInterstitialAdReady() {
        IronSource.showInterstitial(handler.appConfig.getSettings().getIronsourceInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        handler.playMedia(media);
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
