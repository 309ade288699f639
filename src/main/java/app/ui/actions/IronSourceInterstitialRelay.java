// Relays an IronSource interstitial: shows it at the placement as soon as it is ready, and runs an action when it closes.
package app.ui.actions;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.function.Supplier;

public class IronSourceInterstitialRelay implements InterstitialListener {

    private final Supplier<String> placement;
    private final Runnable onClosed;

    /** The placement is read when the ad is ready. */
    public IronSourceInterstitialRelay(Supplier<String> placement, Runnable onClosed) {
        this.placement = placement;
        this.onClosed = onClosed;
    }

    /**
     * Shows the interstitial as soon as it is ready.
     */
    @Override
    public void onInterstitialAdReady() {
        IronSource.showInterstitial(placement.get());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        onClosed.run();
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
