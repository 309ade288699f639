/*
 * Handles IronSource interstitial events for one media item. Once an ad is ready it is shown under
 * the configured interstitial id, and closing it passes the owner's helper and the media to
 * InterstitialHelper.onInterstitialClosed. Show and load failures are ignored, so a failure does
 * not reach the close path from here.
 */
package app.listeners;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.najlepsieonlinefilmy.data.local.entity.Media;

public class IronSourceCloseListener implements InterstitialListener {
    public final InterstitialHelper.InterstitialOwner owner;
    public final Media media;


    public IronSourceCloseListener(InterstitialHelper.InterstitialOwner owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onInterstitialAdClosed() {
        InterstitialHelper.onInterstitialClosed(owner.getHelper(), media);
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement id is read from the helper's settings when the ad becomes ready.
        IronSource.showInterstitial(owner.getHelper().getConfig().getSettings().getInterstitialId());

    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdClicked() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
    }

}
