package app.ads.dialog;

import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

import app.ui.actions.IronSourceInterstitialRelay;

/** IronSource interstitial listener of the anime details screen: shows the ad as soon as it is ready. */
public class IronSourceInterstitialListener extends IronSourceInterstitialRelay {
    public final AnimeDetailsActivity activity;

    public IronSourceInterstitialListener(AnimeDetailsActivity activity) {
        // The details screen stays as it was once the ad closes.
        super(() -> activity.settingsManager.getSettings().getIronsourceInterstitialPlacement(), () -> {
        });
        this.activity = activity;
    }
}
