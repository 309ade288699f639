package series;

import app.episodes.EpisodeItem;
import com.appodeal.ads.RewardedVideoCallbacks;

/** Appodeal rewarded callbacks of the serie episode ads: go on with the episode once the video finishes. */
public class DetailAppodealListener implements RewardedVideoCallbacks {
    public final DetailAdSource.DetailAdSourceKeys holder;
    public final boolean directCall;
    public final EpisodeItem item;
    public final int position;

    public DetailAppodealListener(DetailAdSource.DetailAdSourceKeys holder, boolean directCall, EpisodeItem item, int position) {
        this.holder = holder;
        this.directCall = directCall;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    /**
     * Only a finished video continues; the close, fail and expire callbacks do nothing.
     */
    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        // With directCall the episode plays at once; otherwise its streams are shown.
        if (directCall) {
            holder.startEpisode(item, position);
        } else {
            DetailAdSource.loadEpisodeStreams(holder.outer, item, position);
        }
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
