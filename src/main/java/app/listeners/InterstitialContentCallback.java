package app.listeners;

import com.google.android.gms.ads.FullScreenContentCallback;

import logging.Logger;

/** AdMob full-screen callback of the list source's interstitial: clears the stored ad and plays the media once dismissed. */
public class InterstitialContentCallback extends FullScreenContentCallback {

    /**
     * The load callback that made this one. Its adapter and title are used when the ad is
     * dismissed.
     */
    public final AdLoadCallback owner;

    public InterstitialContentCallback(AdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The reference is cleared so the same ad is not shown a second time.
        owner.owner.interstitialAd = null;
        Logger.log("The ad was dismissed.");
        // Playback starts only after the ad is dismissed and its reference is cleared.
        ListAdSource.playMedia(owner.owner, owner.media);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Showing the ad starts nothing.
        Logger.log("The ad was shown.");
    }
}
