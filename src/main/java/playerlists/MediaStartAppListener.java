package playerlists;

import app.listeners.InterstitialMediaAdapter;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/** StartApp display listener for the player-list host: plays the media once the ad is shown. */
public class MediaStartAppListener implements AdDisplayListener {
    public final InterstitialMediaAdapter handler;
    public final Media media;

    public MediaStartAppListener(InterstitialMediaAdapter handler, Media media) {
        this.handler = handler;
        this.media = media;
    }

    /**
     * The media plays once the ad is shown, as the other StartApp display listeners do.
     */
    @Override
    public void adDisplayed(Ad ad) {
        handler.playMedia(media);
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
