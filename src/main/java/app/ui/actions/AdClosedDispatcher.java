/*
 * Runs a deferred action when an ad closes. Each constructor fixes the kind together with a
 * matching target and argument. An episode handler opens a latest episode, while the notification
 * activity or the feed source start playback of a media item.
 */
package app.ui.actions;

import com.appnext.core.callbacks.OnAdClosed;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieNotificationLaunchActivity;

import app.listeners.FeedAdSource;

/**
 * Shared {@link OnAdClosed} callback; the {@code kind} selects which target
 * handles the closed ad.
 */
public final class AdClosedDispatcher implements OnAdClosed {

    public final int kind;
    public final Object target;
    public final Object argument;

    public AdClosedDispatcher(MovieNotificationLaunchActivity target, Media argument) {
        kind = 1; this.target = target; this.argument = argument;
    }

    public AdClosedDispatcher(FeedAdSource.FeedAdSourceKeys target, Media argument) {
        kind = 2; this.target = target; this.argument = argument;
    }

    public AdClosedDispatcher(EpisodeDialogs.EpisodeHandler target, LatestEpisodes argument) {
        kind = 0; this.target = target; this.argument = argument;
    }

    @Override
    public final void onAdClosed() {
        // The casts always match, because kind is only set by the constructor that stored that
        // target and argument type; no kind outside 0 to 2 can arise, so no default branch is
        // needed.
        switch (kind) {
            case 0: { ((EpisodeDialogs.EpisodeHandler) target).openEpisode((LatestEpisodes) argument);  break; }

            // the static reads below only trigger class initialisation
            case 1: { int classInit = MovieNotificationLaunchActivity.CODE; ((MovieNotificationLaunchActivity) target).playMedia((Media) argument);  break; }

            case 2: { int classInit = FeedAdSource.FeedAdSourceKeys.initMarker; ((FeedAdSource.FeedAdSourceKeys) target).startPlayback((Media) argument);  break; }
        }
    }
}
