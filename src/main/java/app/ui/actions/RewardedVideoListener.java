/*
 * Connects rewarded-video ad callbacks to the latest-episodes handler. It remembers the episode
 * list, position and type that were pending when the ad was requested. Playback starts only when
 * the video finishes. Every other callback is empty, so a failed load, a failed show or a close
 * without finishing starts nothing.
 */
package app.ui.actions;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;

public class RewardedVideoListener implements RewardedVideoCallbacks {

    public final String type;
    public final LatestEpisodesDialogs.LatestEpisodesHandler owner;
    public final LatestEpisodes episodes;
    /**
     * Used only on the "serie" path. For other types it is passed to nothing.
     */
    public final int position;

    public RewardedVideoListener(LatestEpisodesDialogs.LatestEpisodesHandler owner, String type, LatestEpisodes episodes, int position) {
        this.owner = owner;
        this.type = type;
        this.episodes = episodes;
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
     * The reward amount and name are ignored; only the stored type picks the playback call.
     */
    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        // Any type other than "serie" goes through playEpisode, which does not take the position.
        if (type.equals("serie")) {
            owner.playSerieEpisode(episodes, position);
        } else {
            owner.playEpisode(episodes);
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
