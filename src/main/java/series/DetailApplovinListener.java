package series;

import app.episodes.EpisodeItem;
import app.ui.actions.AppLovinRewardRelay;

/** AppLovin rewarded listener of the serie episode ads: goes on with the episode once the video completes. */
public class DetailApplovinListener extends AppLovinRewardRelay {
    public final DetailAdSource.DetailAdSourceKeys holder;
    public final boolean directCall;
    public final EpisodeItem item;
    public final int position;

    public DetailApplovinListener(DetailAdSource.DetailAdSourceKeys holder, boolean directCall, EpisodeItem item, int position) {
        // The action is built from the arguments before the fields are set, so it never reads
        // these fields.
        super(DetailEpisodeAction.of(holder, directCall, item, position));
        this.holder = holder;
        this.directCall = directCall;
        this.item = item;
        this.position = position;
    }
}
