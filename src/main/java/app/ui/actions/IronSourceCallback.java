package app.ui.actions;

import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;

/** AppLovin rewarded listener of the latest-episodes navigation dialog: plays the episode once the video completes. */
public class IronSourceCallback extends AppLovinRewardRelay {
    /**
     * The fields repeat what the lambda passed to super already captured, so readers can see which
     * episode and video index this listener plays.
     */
    public final SettingsNavigationDialogs.SettingsNavigationHandler target;
    public final LatestEpisodes episode;
    public final int index;

    public IronSourceCallback(SettingsNavigationDialogs.SettingsNavigationHandler target, LatestEpisodes episode, int index) {
        // Runs only when AppLovinRewardRelay fires its reward action. The call plays video index
        // of the episode, not server 0.
        super(() -> target.playEpisode(episode, index));
        this.target = target;
        this.episode = episode;
        this.index = index;
    }
}
