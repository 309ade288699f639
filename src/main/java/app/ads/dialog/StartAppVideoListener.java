package app.ads.dialog;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import app.episodes.EpisodeItem;

/**
 * Reward listener of the episode ads, shared by StartApp (kind 0, a completed video) and AdMob
 * (kind 1, an earned reward); either way the episode goes on.
 */
public final class StartAppVideoListener implements VideoListener, OnUserEarnedRewardListener {
    public final AdsManager.AdsManagerHandler handler;
    public final boolean directCall;
    public final EpisodeItem item;
    public final int position;
    // 0: StartApp video listener, 1: AdMob reward listener.
    public final int kind;

    public StartAppVideoListener(AdsManager.AdsManagerHandler handler, boolean directCall, EpisodeItem item, int position, int kind) {
        this.handler = handler;
        this.directCall = directCall;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onVideoCompleted() {
        continueEpisode();
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        continueEpisode();
    }

    /**
     * With directCall the episode plays at once; otherwise its streams are shown.
     */
    private void continueEpisode() {
        if (directCall) {
            handler.playEpisode(item, position);
        } else {
            AdsManager.showEpisodeStreams(handler.outer, item, position);
        }
    }
}
