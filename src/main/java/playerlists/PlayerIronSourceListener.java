package playerlists;

import app.ui.actions.IronSourceInterstitialRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/** IronSource interstitial listener for a player ad row: shows the ad when ready, plays the media when it closes or fails to load or show. */
public class PlayerIronSourceListener extends IronSourceInterstitialRelay {
    public final PlayerAdSource.PlayerAdHandler handler;
    public final Media media;

    public PlayerIronSourceListener(PlayerAdSource.PlayerAdHandler handler, Media media) {
        // The placement comes from a supplier, so it is read from the settings when the relay asks
        // for it, not here. A settings refresh before then takes effect.
        super(() -> handler.owner.settings.getSettings().getIronsourceInterstitialPlacement(),
                () -> ((EasyPlexMainPlayer) handler.owner.player).loadMedia(media), true);
        this.handler = handler;
        this.media = media;
    }
}
