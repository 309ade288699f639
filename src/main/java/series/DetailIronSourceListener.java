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
        // The reward relay runs the action built from the same values these fields keep.
        super(DetailEpisodeAction.of(holder, directCall, item, position));
        this.holder = holder;
        this.directCall = directCall;
        this.item = item;
        this.position = position;
    }
}
