package series;

import app.episodes.EpisodeItem;
import app.ui.actions.VunglePlayRelay;

/** Vungle play callback of the serie episode ads: goes on with the episode when the ad ends, completed or not; an ad error continues nothing. */
public class DetailVunglePlayListener extends VunglePlayRelay {
    public final DetailAdSource.DetailAdSourceKeys holder;
    public final boolean directCall;
    public final EpisodeItem item;
    public final int position;

    public DetailVunglePlayListener(DetailAdSource.DetailAdSourceKeys holder, boolean directCall, EpisodeItem item, int position) {
        // With ON_AD_END the action runs whenever the ad ends, whether it was watched fully or cut
        // short.
        super(DetailEpisodeAction.of(holder, directCall, item, position), ON_AD_END);
        this.holder = holder;
        this.directCall = directCall;
        this.item = item;
        this.position = position;
    }
}
