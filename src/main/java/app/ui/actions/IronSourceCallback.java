package app.ui.actions;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;

/** AppLovin rewarded listener of the latest-episodes navigation dialog: plays the episode once the video completes. */
public class IronSourceCallback implements MaxRewardedAdListener {
    public final SettingsNavigationDialogs.SettingsNavigationHandler target;
    public final LatestEpisodes episode;
    public final int index;

    public IronSourceCallback(SettingsNavigationDialogs.SettingsNavigationHandler target, LatestEpisodes episode, int index) {
        this.target = target;
        this.episode = episode;
        this.index = index;
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    /**
     * Only a completed video continues; the reward callback itself does nothing.
     */
    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        target.playEpisode(episode, index);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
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
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
