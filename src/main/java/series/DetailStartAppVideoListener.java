package series;

import app.episodes.EpisodeItem;
import app.ui.actions.VideoRewardRelay;

/**
 * Reward listener of the serie episode ads, shared by StartApp (kind 0, a completed video) and
 * AdMob (kind 1, an earned reward); either way the episode goes on.
 */
public final class DetailStartAppVideoListener extends VideoRewardRelay {
    public final DetailAdSource.DetailAdSourceKeys holder;
    public final boolean directCall;
    public final EpisodeItem item;
    public final int position;
    // 0: StartApp video listener, 1: AdMob reward listener.
    public final int kind;

    public DetailStartAppVideoListener(DetailAdSource.DetailAdSourceKeys holder, boolean directCall, EpisodeItem item, int position, int kind) {
        // kind does not change the action, so a StartApp video and an AdMob reward continue the
        // episode the same way.
        super(DetailEpisodeAction.of(holder, directCall, item, position));
        this.holder = holder;
        this.directCall = directCall;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }
}
