package app.ads.dialog;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.ads.dialog.AdsManager.AdsManagerHandler;
import app.episodes.EpisodeItem;

/**
 * When a rewarded video completes, either grants the reward through the handler or asks AdsManager
 * to show a rewarded ad for the same item and index.
 */
public class RewardedVideoListener3 implements MaxRewardedAdListener {
    public final AdsManagerHandler handler;
    public final boolean fromMain;
    public final EpisodeItem item;
    public final int index;

    public RewardedVideoListener3(AdsManagerHandler handler, boolean playDirectly, EpisodeItem episodeToPlay, int position) {
        this.handler = handler;
        this.fromMain = playDirectly;
        this.item = episodeToPlay;
        this.index = position;
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        // fromMain is fixed at construction. True calls playEpisode, and false calls
        // showEpisodeStreams with the handler's outer.
        if (fromMain) {
            handler.playEpisode(item, index);
        } else {
            AdsManager.showEpisodeStreams(handler.outer, item, index);
        }
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        // Unused callback required by interface
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // Unused callback required by interface
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        // Unused callback required by interface
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // Unused callback required by interface
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        // Unused callback required by interface
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {
        // Unused callback required by interface
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        // Unused callback required by interface
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // Unused callback required by interface
    }
}
