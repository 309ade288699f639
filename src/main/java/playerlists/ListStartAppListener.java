package playerlists;

import app.listeners.ListAdSource;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

/** StartApp display listener for the list source: plays the media once the ad is shown. */
public class ListStartAppListener implements AdDisplayListener {
    public final ListAdSource source;
    public final Media media;

    public ListStartAppListener(ListAdSource source, Media media) {
        this.source = source;
        this.media = media;
    }

    /**
     * The media plays once the ad is shown, as the other StartApp display listeners do.
     */
    @Override
    public void adDisplayed(Ad ad) {
        ListAdSource.playMedia(source, media);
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
