package series;

import app.episodes.EpisodeItem;
import app.ui.actions.UnityShowRelay;

/** Unity show listener of the serie episode ads: goes on with the episode once the ad completes. */
public class DetailUnityShowListener extends UnityShowRelay {
    public final DetailAdSource.DetailAdSourceKeys holder;
    public final boolean directCall;
    public final EpisodeItem item;
    public final int position;

    public DetailUnityShowListener(DetailAdSource.DetailAdSourceKeys holder, boolean directCall, EpisodeItem item, int position) {
        // The relay runs this action once the Unity ad completes.
        super(DetailEpisodeAction.of(holder, directCall, item, position));
        this.holder = holder;
        this.directCall = directCall;
        this.item = item;
        this.position = position;
    }
}
