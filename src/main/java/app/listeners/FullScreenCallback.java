package app.listeners;

import com.google.android.gms.ads.FullScreenContentCallback;

import logging.Logger;

public class FullScreenCallback extends FullScreenContentCallback {

    public final FeedAdSource.FeedAdSourceKeys.InterstitialLoader owner;

    public FullScreenCallback(FeedAdSource.FeedAdSourceKeys.InterstitialLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        owner.keys.owner.interstitialAd = null;
        Logger.log("The ad was dismissed.");

        // Playback of the owner's media starts only after dismissal, once the stored ad reference
        // is already cleared.
        owner.keys.startPlayback(owner.media);
    }


    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Logger.log("The ad was shown.");

    }
}
