package series;

import app.episodes.EpisodeItem;
import app.ui.actions.IronSourceRewardRelay;

/** IronSource rewarded listener of the serie episode ads: goes on with the episode once the reward is granted. */
public class DetailIronSourceListener extends IronSourceRewardRelay {
    public final DetailAdSource.DetailAdSourceKeys holder;
    public final boolean directCall;
    public final EpisodeItem item;
    public final int position;

    public DetailIronSourceListener(DetailAdSource.DetailAdSourceKeys holder, boolean directCall, EpisodeItem item, int position) {
        // With directCall the episode plays at once; otherwise its streams are shown.
        super(() -> {
            if (directCall) {
                holder.startEpisode(item, position);
            } else {
                DetailAdSource.loadEpisodeStreams(holder.outer, item, position);
            }
        });
        this.holder = holder;
        this.directCall = directCall;
        this.item = item;
        this.position = position;
    }
}
