package series;

import app.episodes.EpisodeItem;

/** What the serie episode ads go on with once watched: with directCall the episode plays at once; otherwise its streams are shown. */
final class DetailEpisodeAction {

    private DetailEpisodeAction() {
    }

    static Runnable of(DetailAdSource.DetailAdSourceKeys holder, boolean directCall, EpisodeItem item, int position) {
        // The lambda captures the arguments, so the episode and position are the ones from the
        // moment the ad was shown.
        return () -> {
            if (directCall) {
                holder.startEpisode(item, position);
            } else {
                // This goes through selectedHolder, not holder, and the two differ if another row
                // was tapped since.
                DetailAdSource.loadEpisodeStreams(holder.outer, item, position);
            }
        };
    }
}
