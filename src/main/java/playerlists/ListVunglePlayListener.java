package playerlists;

import app.listeners.ListAdSource;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/** Vungle play callback for a list row: plays the media when the ad ends. */
public class ListVunglePlayListener implements PlayAdCallback {
    public final ListAdSource.ListAdSourceKeys holder;
    public final Media media;

    public ListVunglePlayListener(ListAdSource.ListAdSourceKeys holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    /**
     * The media plays when the ad ends, completed or not.
     */
    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        ListAdSource.playMedia(holder.owner, media);
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    /**
     * An ad error plays nothing.
     */
    @Override
    public void onError(String placementId, VungleException exception) {
    }
}
