package series;

import app.episodes.EpisodeItem;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/** AppLovin rewarded listener of the serie episode ads: goes on with the episode once the video completes. */
public class DetailApplovinListener implements MaxRewardedAdListener {
    public final DetailAdSource.DetailAdSourceKeys holder;
    public final boolean directCall;
    public final EpisodeItem item;
    public final int position;

    public DetailApplovinListener(DetailAdSource.DetailAdSourceKeys holder, boolean directCall, EpisodeItem item, int position) {
        this.holder = holder;
        this.directCall = directCall;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    /**
     * Only a completed video continues; the reward callback itself does nothing.
     */
    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        // With directCall the episode plays at once; otherwise its streams are shown.
        if (directCall) {
            holder.startEpisode(item, position);
        } else {
            DetailAdSource.loadEpisodeStreams(holder.outer, item, position);
        }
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
