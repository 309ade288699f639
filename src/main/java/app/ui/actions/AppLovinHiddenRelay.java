// Relays an AppLovin MAX interstitial to an action: only hiding the ad runs it; load, display and click events are ignored.
package app.ui.actions;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Also the base of the rewarded relay, which passes an empty action so that hiding there does
 * nothing.
 */
public class AppLovinHiddenRelay implements MaxAdListener {

    private final Runnable onHidden;

    public AppLovinHiddenRelay(Runnable onHidden) {
        this.onHidden = onHidden;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Runs on every hide event; a failed load or display never runs it.
        onHidden.run();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
