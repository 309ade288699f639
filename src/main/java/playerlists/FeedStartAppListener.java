package playerlists;

import app.listeners.FeedAdSource;
import app.ui.actions.StartAppDisplayRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/** StartApp display listener for a feed row: plays the media once the ad is shown. */
public class FeedStartAppListener extends StartAppDisplayRelay {
    public final FeedAdSource.FeedAdSourceKeys holder;
    public final Media media;

    public FeedStartAppListener(FeedAdSource.FeedAdSourceKeys holder, Media media) {
        // The owner's player must be an EasyPlexMainPlayer when the action runs, or the cast
        // throws ClassCastException.
        super(() -> ((EasyPlexMainPlayer) holder.owner.player).loadMedia(media), true);
        this.holder = holder;
        this.media = media;
    }
}
