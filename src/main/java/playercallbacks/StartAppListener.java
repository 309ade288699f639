package playercallbacks;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import app.ui.actions.StartAppDisplayRelay;

// StartApp display listener before the next title: once the ad is hidden, or was not displayed, the player goes on to the title.
public final class StartAppListener extends StartAppDisplayRelay {

    public final EasyPlexMainPlayer player;
    public final Media media;

    public StartAppListener(EasyPlexMainPlayer player, Media media) {
        // Passes false where the feed, list and player-list StartApp listeners pass true.
        super(() -> player.loadNextMedia(media), false);
        this.player = player;
        this.media = media;
    }

}
