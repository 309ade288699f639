/*
 * Listens to a rewarded ad and opens the episode only when the rewarded video completes. Load
 * failures, display failures, hiding, clicks and the reward callback all do nothing.
 */
package app.ui.actions;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;

public class RewardedAdListener implements MaxRewardedAdListener {
    public final LatestEpisodes episodes;
    public final EpisodeDialogs.EpisodeHandler holder;

    public RewardedAdListener(EpisodeDialogs.EpisodeHandler holder, LatestEpisodes episodes) {
        this.holder = holder;
        this.episodes = episodes;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {

    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        // Because only completion opens the episode, a user who closes the ad early, or an ad that
        // never loads, leaves the episode unopened.
        holder.openEpisode(episodes);
    }
}
