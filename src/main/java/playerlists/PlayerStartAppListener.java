package playerlists;

import app.ui.actions.StartAppDisplayRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/** StartApp display listener for the player ad source: plays the media once the ad is shown. */
public class PlayerStartAppListener extends StartAppDisplayRelay {
    public final PlayerAdSource source;
    public final Media media;

    public PlayerStartAppListener(PlayerAdSource source, Media media) {
        // source.player is read only when the display callback fires, and it must then be an
        // EasyPlexMainPlayer.
        super(() -> ((EasyPlexMainPlayer) source.player).loadMedia(media), true);
        this.source = source;
        this.media = media;
    }
}
