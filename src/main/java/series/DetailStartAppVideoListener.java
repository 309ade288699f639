package series;

import app.episodes.EpisodeItem;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

/**
 * Reward listener of the serie episode ads, shared by StartApp (kind 0, a completed video) and
 * AdMob (kind 1, an earned reward); either way the episode goes on.
 */
public final class DetailStartAppVideoListener implements VideoListener, OnUserEarnedRewardListener {
    public final DetailAdSource.DetailAdSourceKeys holder;
    public final boolean directCall;
    public final EpisodeItem item;
    public final int position;
    // 0: StartApp video listener, 1: AdMob reward listener.
    public final int kind;

    public DetailStartAppVideoListener(DetailAdSource.DetailAdSourceKeys holder, boolean directCall, EpisodeItem item, int position, int kind) {
        this.holder = holder;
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

    private void continueEpisode() {
        // With directCall the episode plays at once; otherwise its streams are shown.
        if (directCall) {
            holder.startEpisode(item, position);
        } else {
            DetailAdSource.loadEpisodeStreams(holder.outer, item, position);
        }
    }
}
