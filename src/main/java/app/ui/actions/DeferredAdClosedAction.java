/*
 * Holds a playback request until an ad closes, then runs it. Each constructor fixes the kind and
 * packs the call's arguments into shared fields, and onAdClosed unpacks them with casts for that
 * kind. Kind 0 plays a latest episode, and kinds 1 and 2 play an episode item on a server with a
 * host context.
 */
package app.ui.actions;

import android.content.Context;
import app.episodes.EpisodeItem;
import app.listeners.DetailsHost;
import app.listeners.PlayerHost;

import com.appnext.core.callbacks.OnAdClosed;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;

public final class DeferredAdClosedAction implements OnAdClosed {
    @Override
    public final void onAdClosed() {
        switch (kind) {
            // For kind 0 the fields carry other values: argument holds the id string and context
            // holds the episode. The string must not be null; only the exact text "serie" routes
            // to playSerieEpisode with the server, and anything else goes to playEpisode without
            // it.
            case 0: { LatestEpisodesDialogs.LatestEpisodesHandler latestHandler = (LatestEpisodesDialogs.LatestEpisodesHandler) target; String tmdb_id = (String) argument; LatestEpisodes episode = (LatestEpisodes) context; int server = position; if (tmdb_id.equals("serie")) { latestHandler.playSerieEpisode(episode, server); } else { latestHandler.playEpisode(episode); } break; }
            // the static reads below only trigger class initialisation
            case 1: { DetailsHost.DetailsPresenter detailsPresenter = (DetailsHost.DetailsPresenter) target; EpisodeItem episode = (EpisodeItem) argument; int server = position; Context hostContext = (Context) context; int classInit = DetailsHost.DetailsPresenter.initMarker; detailsPresenter.playItem(episode, server, hostContext); break; }
            case 2: { PlayerHost.PlayerPresenter playerPresenter = (PlayerHost.PlayerPresenter) target; EpisodeItem episode = (EpisodeItem) argument; int server = position; Context hostContext = (Context) context; int classInit = PlayerHost.PlayerPresenter.initMarker; playerPresenter.playItem(episode, server, hostContext); break; }
        }
    }
    /**
     * Fixed by the chosen constructor, and only 0 to 2 are ever set, so the switch needs no
     * default.
     */
    public final int kind;
    public final Object target, argument;
    public final int position;
    public final Object context;
    public DeferredAdClosedAction(DetailsHost.DetailsPresenter target, EpisodeItem episode, int server, Context context) {
        this.kind = 1; this.target = target; this.argument = episode; this.position = server; this.context = context;
    }
    public DeferredAdClosedAction(PlayerHost.PlayerPresenter target, EpisodeItem episode, int server, Context context) {
        this.kind = 2; this.target = target; this.argument = episode; this.position = server; this.context = context;
    }
    public DeferredAdClosedAction(LatestEpisodesDialogs.LatestEpisodesHandler target, String tmdb_id, LatestEpisodes episode, int server) {
        this.kind = 0; this.target = target; this.argument = tmdb_id; this.context = episode; this.position = server;
    }
}
