/*
 * Receives Appodeal rewarded-video events for one batch of latest episodes and opens it through
 * the parent handler once the video finishes; every other event is ignored.
 */
package app.ui.actions;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;

public class EpisodeRewardCallback implements RewardedVideoCallbacks {
    public final EpisodeDialogs.EpisodeHandler parent;
    public final LatestEpisodes episodes;

    public EpisodeRewardCallback(EpisodeDialogs.EpisodeHandler parent, LatestEpisodes episodes) {
        this.parent = parent;
        this.episodes = episodes;
    }

    @Override
    public void onRewardedVideoExpired() {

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

    /**
     * Only this event leads to playback; the reward amount and name are not used, so a video that
     * is closed early or fails opens nothing.
     */
    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        parent.openEpisode(episodes);
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {

    }

    @Override
    public void onRewardedVideoShowFailed() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }
}
