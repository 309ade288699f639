package playerlists;

import app.listeners.ListAdSource;
import app.ui.actions.AppLovinHiddenRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;

/** AppLovin interstitial listener for a list row: plays the media once the ad is hidden. */
public class ListApplovinListener extends AppLovinHiddenRelay {
    public final ListAdSource.ListAdSourceKeys holder;
    public final Media media;

    public ListApplovinListener(ListAdSource.ListAdSourceKeys holder, Media media) {
        // Plays through the row's owning ListAdSource, read when the ad hides.
        super(() -> ListAdSource.playMedia(holder.owner, media));
        this.holder = holder;
        this.media = media;
    }
}
