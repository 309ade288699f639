package app.ui.actions;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;

/** Appodeal rewarded callbacks of the latest-episodes navigation dialog: play the episode once the video finishes. */
public class AppodealCallback implements RewardedVideoCallbacks {
    public final SettingsNavigationDialogs.SettingsNavigationHandler target;
    public final LatestEpisodes episode;
    public final int index;

    public AppodealCallback(SettingsNavigationDialogs.SettingsNavigationHandler target, LatestEpisodes episode, int index) {
        this.target = target;
        this.episode = episode;
        this.index = index;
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
        target.playEpisode(episode, index);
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
