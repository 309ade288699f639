package episodes;

import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import app.ui.actions.EpisodeDialogs;

/** StartApp display listener for a latest episode: plays the episode once the ad is shown. */
public class AdShowCallback implements AdDisplayListener {
    public final EpisodeDialogs.EpisodeHandler host;
    public final LatestEpisodes episode;

    public AdShowCallback(EpisodeDialogs.EpisodeHandler host, LatestEpisodes episode) {
        this.host = host;
        this.episode = episode;
    }

    @Override
    public void adDisplayed(Ad ad) {
        host.openEpisode(episode);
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
