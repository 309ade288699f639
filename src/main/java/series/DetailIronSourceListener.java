package series;

import app.episodes.EpisodeItem;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/** IronSource rewarded listener of the serie episode ads: goes on with the episode once the reward is granted. */
public class DetailIronSourceListener implements RewardedVideoListener {
    public final DetailAdSource.DetailAdSourceKeys holder;
    public final boolean directCall;
    public final EpisodeItem item;
    public final int position;

    public DetailIronSourceListener(DetailAdSource.DetailAdSourceKeys holder, boolean directCall, EpisodeItem item, int position) {
        this.holder = holder;
        this.directCall = directCall;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public void onRewardedVideoAdStarted() {
    }

    @Override
    public void onRewardedVideoAdEnded() {
    }

    /**
     * Only the reward continues; closing or failing does nothing.
     */
    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // With directCall the episode plays at once; otherwise its streams are shown.
        if (directCall) {
            holder.startEpisode(item, position);
        } else {
            DetailAdSource.loadEpisodeStreams(holder.outer, item, position);
        }
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }
}
