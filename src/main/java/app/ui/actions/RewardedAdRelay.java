// Runs an action once a rewarded ad of the Vungle, Unity, Facebook or AdMob network has been watched to its end (IronSource's goes through IronSourceRewardRelay).
package app.ui.actions;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class RewardedAdRelay extends VunglePlayRelay implements dg.l_2, IUnityAdsShowListener,
        InterstitialAdListener, OnUserEarnedRewardListener {

    public final Runnable onRewarded;
    private final boolean unityAnyState;

    public RewardedAdRelay(Runnable onRewarded) {
        this(onRewarded, false);
    }

    /** With unityAnyState a Unity ad counts as watched whatever its completion state. */
    public RewardedAdRelay(Runnable onRewarded, boolean unityAnyState) {
        super(onRewarded, ON_COMPLETED);
        this.onRewarded = onRewarded;
        this.unityAnyState = unityAnyState;
    }

    // Vungle: loading needs no answer; the playback runs the action once watched to its end.

    @Override
    public void onAdLoad(String placementId) {
    }

    // Unity

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        if (unityAnyState || state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            onRewarded.run();
        }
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
        onRewarded.run();
    }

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
        onRewarded.run();
    }
}
