package playerlists;

import app.ui.actions.AppLovinHiddenRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/** AppLovin interstitial listener for a player ad row: plays the media once the ad is hidden. */
public class PlayerApplovinListener extends AppLovinHiddenRelay {
    public final PlayerAdSource.PlayerAdHandler handler;
    public final Media media;

    public PlayerApplovinListener(PlayerAdSource.PlayerAdHandler handler, Media media) {
        // handler.owner is read when the ad is hidden, not here, and its player must then be an
        // EasyPlexMainPlayer.
        super(() -> ((EasyPlexMainPlayer) handler.owner.player).loadMedia(media));
        this.handler = handler;
        this.media = media;
    }
}
