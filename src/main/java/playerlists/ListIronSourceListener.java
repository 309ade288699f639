package playerlists;

import app.listeners.ListAdSource;
import app.ui.actions.IronSourceInterstitialRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;

/** IronSource interstitial listener for the list source: shows the ad when ready, plays the media when it closes or fails to load or show. */
public class ListIronSourceListener extends IronSourceInterstitialRelay {
    public final ListAdSource source;
    public final Media media;

    /**
     * Takes the ListAdSource itself rather than a row holder, unlike the list AppLovin and Vungle
     * listeners.
     */
    public ListIronSourceListener(ListAdSource source, Media media) {
        super(() -> source.settings.getSettings().getIronsourceInterstitialPlacement(),
                () -> ListAdSource.playMedia(source, media), true);
        this.source = source;
        this.media = media;
    }
}
