package playerlists;

import app.listeners.ListAdSource;
import app.ui.actions.VunglePlayRelay;
import com.najlepsieonlinefilmy.data.local.entity.Media;

/** Vungle play callback for a list row: plays the media when the ad ends, completed or not; an ad error plays nothing. */
public class ListVunglePlayListener extends VunglePlayRelay {
    public final ListAdSource.ListAdSourceKeys holder;
    public final Media media;

    public ListVunglePlayListener(ListAdSource.ListAdSourceKeys holder, Media media) {
        // ON_AD_END plays only when the ad ends; the player's own Vungle listener uses
        // ON_END_OR_ERROR.
        super(() -> ListAdSource.playMedia(holder.owner, media), ON_AD_END);
        this.holder = holder;
        this.media = media;
    }
}
