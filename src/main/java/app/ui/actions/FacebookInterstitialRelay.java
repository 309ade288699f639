// Relays an Audience Network interstitial: shows the captured ad once loaded, and runs an action when it is dismissed (and, if asked, when it fails).
package app.ui.actions;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Clicks, impressions and display run nothing; the action runs on dismissal, and on an error only
 * with onErrorToo.
 */
public class FacebookInterstitialRelay implements InterstitialAdListener {
    public final InterstitialAd ad;
    private final Runnable onDismissed;
    private final boolean onErrorToo;

    public FacebookInterstitialRelay(InterstitialAd ad, Runnable onDismissed) {
        this(ad, onDismissed, false);
    }

    /** With onErrorToo the action also runs when the ad fails to load or to show. */
    public FacebookInterstitialRelay(InterstitialAd ad, Runnable onDismissed, boolean onErrorToo) {
        this.ad = ad;
        this.onDismissed = onDismissed;
        this.onErrorToo = onErrorToo;
    }

    /**
     * Shows the captured interstitial once it has loaded.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // The captured ad is shown, not the callback's argument, so this relay must be built with
        // the ad it listens to.
        this.ad.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        onDismissed.run();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (onErrorToo) {
            // Error and dismissal share one action, which cannot tell which of them happened.
            onDismissed.run();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
}
