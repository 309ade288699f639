// Relays an IronSource interstitial: shows it at the placement as soon as it is ready, and runs an action when it closes (and, if asked, when it fails to load or show).
package app.ui.actions;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.function.Supplier;

public class IronSourceInterstitialRelay implements InterstitialListener {

    private final Supplier<String> placement;
    private final Runnable onClosed;
    private final boolean onFailureToo;

    /** The placement is read when the ad is ready. */
    public IronSourceInterstitialRelay(Supplier<String> placement, Runnable onClosed) {
        this(placement, onClosed, false);
    }

    /** With onFailureToo the action also runs when the ad fails to load or to show. */
    public IronSourceInterstitialRelay(Supplier<String> placement, Runnable onClosed, boolean onFailureToo) {
        this.placement = placement;
        this.onClosed = onClosed;
        this.onFailureToo = onFailureToo;
    }

    /**
     * Shows the interstitial as soon as it is ready.
     */
    @Override
    public void onInterstitialAdReady() {
        // The supplier is read here, when the ad becomes ready, not at construction. So a
        // placement changed between load and ready is the one shown.
        IronSource.showInterstitial(placement.get());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        // Without onFailureToo a failed load runs nothing, and the action is left to the close
        // callback.
        if (onFailureToo) {
            onClosed.run();
        }
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        // Runs on every close whatever onFailureToo is. With onFailureToo, a failure followed by a
        // close would run it twice.
        onClosed.run();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        if (onFailureToo) {
            onClosed.run();
        }
    }

    @Override
    public void onInterstitialAdClicked() {
    }
}
