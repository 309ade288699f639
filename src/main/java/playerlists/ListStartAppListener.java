package playerlists;

import app.listeners.ListAdSource;
import app.ui.actions.StartAppDisplayRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;

/** StartApp display listener for the list source: plays the media once the ad is shown. */
public class ListStartAppListener extends StartAppDisplayRelay {
    public final ListAdSource source;
    public final Media media;

    public ListStartAppListener(ListAdSource source, Media media) {
        // true matches the feed and player-list StartApp listeners.
        super(() -> ListAdSource.playMedia(source, media), true);
        this.source = source;
        this.media = media;
    }
}
