package playerlists;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/** StartApp display listener for the player ad source: plays the media once the ad is shown. */
public class PlayerStartAppListener implements AdDisplayListener {
    public final PlayerAdSource source;
    public final Media media;

    public PlayerStartAppListener(PlayerAdSource source, Media media) {
        this.source = source;
        this.media = media;
    }

    /**
     * The media plays once the ad is shown, as the other StartApp display listeners do.
     */
    @Override
    public void adDisplayed(Ad ad) {
        ((EasyPlexMainPlayer) source.player).loadMedia(media);
    }

    @Override
    public void adHidden(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
    }
}
