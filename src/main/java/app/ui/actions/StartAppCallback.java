package app.ui.actions;

import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;

/** StartApp display listener of the latest-episodes navigation dialog: plays the episode once the ad is shown. */
public class StartAppCallback extends StartAppDisplayRelay {
    public final SettingsNavigationDialogs.SettingsNavigationHandler target;
    public final LatestEpisodes episode;
    public final int index;

    public StartAppCallback(SettingsNavigationDialogs.SettingsNavigationHandler target, LatestEpisodes episode, int index) {
        // Passing true plays the episode as soon as the ad is displayed; a hidden or undisplayed
        // ad then plays nothing.
        super(() -> target.playEpisode(episode, index), true);
        this.target = target;
        this.episode = episode;
        this.index = index;
    }
}
