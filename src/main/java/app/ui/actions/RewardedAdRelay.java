// Runs an action once a rewarded ad of the Vungle, Facebook or AdMob network has been watched to its end (IronSource's goes through IronSourceRewardRelay, Unity's through UnityShowRelay).
package app.ui.actions;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.vungle.warren.LoadAdCallback;

/**
 * One relay serves whichever of these networks is configured. Each network's own completion signal
 * runs onRewarded.
 */
public class RewardedAdRelay extends VunglePlayRelay implements LoadAdCallback, InterstitialAdListener,
        OnUserEarnedRewardListener {

    public final Runnable onRewarded;

    public RewardedAdRelay(Runnable onRewarded) {
        // The superclass gets the same action for the Vungle playback, with ON_COMPLETED.
        super(onRewarded, ON_COMPLETED);
        this.onRewarded = onRewarded;
    }

    // Vungle: loading needs no answer; the playback runs the action once watched to its end.

    @Override
    public void onAdLoad(String placementId) {
    }

    // Facebook: the interstitial is shown once loaded, and counts as watched once dismissed.

    @Override
    public void onAdLoaded(Ad ad) {
        ((InterstitialAd) ad).show();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // A Facebook interstitial has no reward event, so closing it runs the action, however soon
        // it was closed.
        onRewarded.run();
    }

    /**
     * A failed load runs nothing, so the episode stays locked.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    // AdMob

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // AdMob runs the action only once it reports the reward earned.
        onRewarded.run();
    }
}
