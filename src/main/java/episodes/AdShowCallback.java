package episodes;

import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;

import app.ui.actions.EpisodeDialogs;
import app.ui.actions.StartAppDisplayRelay;

/** StartApp display listener for a latest episode: plays the episode once the ad is shown. */
public class AdShowCallback extends StartAppDisplayRelay {
    public final EpisodeDialogs.EpisodeHandler host;
    public final LatestEpisodes episode;

    public AdShowCallback(EpisodeDialogs.EpisodeHandler host, LatestEpisodes episode) {
        // The lambda captures the parameters, not the fields, so it works even though super runs
        // before the fields are set.
        super(() -> host.openEpisode(episode), true);
        this.host = host;
        this.episode = episode;
    }
}
