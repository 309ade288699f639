/*
 * Keeps the activity's rewardedAd field in step with Google rewarded ad loading. A successful load
 * stores the ad, and a failed load sets the field back to null so that no earlier ad is left
 * there.
 */
package app.ads.dialog;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

import java.util.Objects;

public class RewardedAdLoadListener extends RewardedAdLoadCallback {
    public final AnimeDetailsActivity activity;

    public RewardedAdLoadListener(AnimeDetailsActivity animeDetailsActivity) {
        activity = animeDetailsActivity;
    }


    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.rewardedAd = null;
        Objects.requireNonNull(activity);
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        Objects.requireNonNull(activity);
        // Replaces whatever ad the field held before.
        activity.rewardedAd = rewardedAd;
    }
}
