package movielisteners;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieNotificationLaunchActivity;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/** Vungle play callback of the movie notification screen: plays the movie when the ad ends. */
public class MovieVungleListener implements PlayAdCallback {
    public final MovieNotificationLaunchActivity host;
    public final Media media;

    public MovieVungleListener(MovieNotificationLaunchActivity host, Media media) {
        this.host = host;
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
     * Playback continues when the ad ends, completed or not.
     */
    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        host.playMedia(media);
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    /**
     * An ad error continues nothing.
     */
    @Override
    public void onError(String placementId, VungleException exception) {
    }
}
