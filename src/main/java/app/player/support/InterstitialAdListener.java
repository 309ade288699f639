/*
 * Ties an IronSource interstitial to the start of playback for one Media.
 * EasyPlexMainPlayer.loadMedia runs when the ad closes, fails to load or fails to show, so a
 * failed ad still leads to the media.
 */
package app.player.support;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/**
 * Shows the interstitial as soon as it is ready and loads the media once it closes or fails.
 */
public class InterstitialAdListener implements InterstitialListener {

    public final EasyPlexMainPlayer player;
    public final Media media;

    public InterstitialAdListener(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement is read from the player's settings when the ad becomes ready, so a
        // settings change made after construction is picked up.
        IronSource.showInterstitial(player.settingsManager.getSettings().getIronsourceInterstitialPlacement());

    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        player.loadMedia(media);

    }

    /**
     * Opening, show success and clicks need no action, because playback starts from
     * onInterstitialAdClosed.
     */
    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {
        EasyPlexMainPlayer easyPlexMainPlayer = player;
        Media media = this.media;
        easyPlexMainPlayer.loadMedia(media);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        player.loadMedia(media);

    }

    @Override
    public void onInterstitialAdClicked() {

    }
}
