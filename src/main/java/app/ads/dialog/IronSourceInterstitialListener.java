package app.ads.dialog;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

/** IronSource interstitial listener of the anime details screen: shows the ad as soon as it is ready. */
public class IronSourceInterstitialListener implements InterstitialListener {
    public final AnimeDetailsActivity activity;

    public IronSourceInterstitialListener(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdReady() {
        IronSource.showInterstitial(activity.settingsManager.getSettings().getIronsourceInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    /**
     * The details screen stays as it was once the ad closes.
     */
    @Override
    public void onInterstitialAdClosed() {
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
