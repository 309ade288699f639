/*
 * Receives AppLovin MAX interstitial callbacks for one media item and acts on only one of them.
 * When the ad is hidden, it passes the owner's helper and the media to
 * InterstitialHelper.onInterstitialClosed. Load, display, click and failure events are ignored.
 */
package app.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.najlepsieonlinefilmy.data.local.entity.Media;

public class AdHiddenListener implements MaxAdListener {
    public final InterstitialHelper.InterstitialOwner owner;
    public final Media media;


    public AdHiddenListener(InterstitialHelper.InterstitialOwner owner, Media media) {
        this.owner = owner;
        this.media = media;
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
        // The helper is read from the owner when the ad closes, not when the listener is built.
        InterstitialHelper.onInterstitialClosed(owner.getHelper(), media);

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
