package series;

import app.episodes.EpisodeItem;
import app.ui.actions.AppodealRewardRelay;

/** Appodeal rewarded callbacks of the serie episode ads: go on with the episode once the video finishes. */
public class DetailAppodealListener extends AppodealRewardRelay {
    public final DetailAdSource.DetailAdSourceKeys holder;
    public final boolean directCall;
    public final EpisodeItem item;
    public final int position;

    public DetailAppodealListener(DetailAdSource.DetailAdSourceKeys holder, boolean directCall, EpisodeItem item, int position) {
        // The fields only mirror the arguments; the relay runs its own action, built from the same
        // values.
        super(DetailEpisodeAction.of(holder, directCall, item, position));
        this.holder = holder;
        this.directCall = directCall;
        this.item = item;
        this.position = position;
    }
}
