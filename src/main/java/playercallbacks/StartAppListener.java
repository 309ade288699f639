package playercallbacks;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

// StartApp display listener before the next title: once the ad is hidden, or was not displayed, the player goes on to the title.
public final class StartAppListener implements AdDisplayListener {

    public final EasyPlexMainPlayer player;
    public final Media media;

    public StartAppListener(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adHidden(Ad ad) {
        player.loadNextMedia(media);
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        player.loadNextMedia(media);
    }

}
