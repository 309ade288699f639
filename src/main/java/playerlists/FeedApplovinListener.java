package playerlists;

import app.listeners.FeedAdSource;
import app.ui.actions.AppLovinHiddenRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/** AppLovin interstitial listener for a feed row: plays the media once the ad is hidden. */
public class FeedApplovinListener extends AppLovinHiddenRelay {
    public final FeedAdSource.FeedAdSourceKeys holder;
    public final Media media;

    public FeedApplovinListener(FeedAdSource.FeedAdSourceKeys holder, Media media) {
        // holder.owner.player is read when the ad hides, and must then be an EasyPlexMainPlayer,
        // or the cast throws ClassCastException.
        super(() -> ((EasyPlexMainPlayer) holder.owner.player).loadMedia(media));
        this.holder = holder;
        this.media = media;
    }
}
