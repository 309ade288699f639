package playerlists;

import app.ui.actions.VunglePlayRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/** Vungle play callback for a player ad row: plays the media when the ad ends, completed or not; an ad error plays nothing. */
public class PlayerVunglePlayListener extends VunglePlayRelay {
    public final PlayerAdSource.PlayerAdHandler handler;
    public final Media media;

    public PlayerVunglePlayListener(PlayerAdSource.PlayerAdHandler handler, Media media) {
        // handler.owner.player must be an EasyPlexMainPlayer when the ad ends, or the callback
        // throws.
        super(() -> ((EasyPlexMainPlayer) handler.owner.player).loadMedia(media), ON_AD_END);
        this.handler = handler;
        this.media = media;
    }
}
