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
            case 0: { LatestEpisodesDialogs.LatestEpisodesHandler __this = (LatestEpisodesDialogs.LatestEpisodesHandler) target; String tmdb_id = (String) argument; LatestEpisodes episode = (LatestEpisodes) context; int server = position; if (tmdb_id.equals("serie")) { __this.playSerieEpisode(episode, server); } else { __this.playEpisode(episode); } break; }
            // the static reads below only trigger class initialisation
            case 1: { DetailsHost.DetailsPresenter __this = (DetailsHost.DetailsPresenter) target; EpisodeItem episode = (EpisodeItem) argument; int server = position; Context context0 = (Context) context; int classInit = DetailsHost.DetailsPresenter.initMarker; __this.playItem(episode, server, context0); break; }
            case 2: { PlayerHost.PlayerPresenter __this = (PlayerHost.PlayerPresenter) target; EpisodeItem episode = (EpisodeItem) argument; int server = position; Context context0 = (Context) context; int classInit = PlayerHost.PlayerPresenter.initMarker; __this.playItem(episode, server, context0); break; }
        }
    }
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
