package playerlists;

import app.listeners.FeedAdSource;
import app.ui.actions.IronSourceInterstitialRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/** IronSource interstitial listener for a feed row: shows the ad when ready, plays the media when it closes or fails to load or show. */
public class FeedIronSourceListener extends IronSourceInterstitialRelay {
    public final FeedAdSource.FeedAdSourceKeys holder;
    public final Media media;

    public FeedIronSourceListener(FeedAdSource.FeedAdSourceKeys holder, Media media) {
        // The placement is read from the settings through a supplier each time, not fixed at
        // construction; true matches the list and player-list IronSource listeners.
        super(() -> holder.owner.settings.getSettings().getIronsourceInterstitialPlacement(),
                () -> ((EasyPlexMainPlayer) holder.owner.player).loadMedia(media), true);
        this.holder = holder;
        this.media = media;
    }
}
