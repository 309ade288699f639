package playercallbacks;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import app.ui.actions.VunglePlayRelay;

// Vungle play callback before the next title: once the ad has ended, or could not play, the player goes on to the title.
public final class VunglePlayListener extends VunglePlayRelay {

    public final EasyPlexMainPlayer player;
    public final Media media;

    public VunglePlayListener(EasyPlexMainPlayer player, Media media) {
        // ON_END_OR_ERROR goes on to the next title after an ad error as well, unlike the row
        // listeners' ON_AD_END.
        super(() -> player.loadNextMedia(media), ON_END_OR_ERROR);
        this.player = player;
        this.media = media;
    }

}
