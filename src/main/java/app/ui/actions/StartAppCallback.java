package app.ui.actions;

import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/** StartApp display listener of the latest-episodes navigation dialog: plays the episode once the ad is shown. */
public class StartAppCallback implements AdDisplayListener {
    public final SettingsNavigationDialogs.SettingsNavigationHandler target;
    public final LatestEpisodes episode;
    public final int index;

    public StartAppCallback(SettingsNavigationDialogs.SettingsNavigationHandler target, LatestEpisodes episode, int index) {
        this.target = target;
        this.episode = episode;
        this.index = index;
    }

    @Override
    public void adDisplayed(Ad ad) {
        target.playEpisode(episode, index);
    }

    /**
     * Hidden, clicked and not-displayed events do nothing, so an ad that never displays never
     * plays the episode from here.
     */
    @Override
    public void adHidden(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
    }
}
