package app.ui.actions;

import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;

/** Appodeal rewarded callbacks of the latest-episodes navigation dialog: play the episode once the video finishes. */
public class AppodealCallback extends AppodealRewardRelay {
    public final SettingsNavigationDialogs.SettingsNavigationHandler target;
    public final LatestEpisodes episode;
    public final int index;

    public AppodealCallback(SettingsNavigationDialogs.SettingsNavigationHandler target, LatestEpisodes episode, int index) {
        // The relay's action captures the arguments; the public fields only expose the same
        // values.
        super(() -> target.playEpisode(episode, index));
        this.target = target;
        this.episode = episode;
        this.index = index;
    }
}
