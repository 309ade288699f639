/*
 * Starts playback of the stored media through the FeedAdSourceKeys once a Vungle ad ends; every
 * other callback is empty.
 */
package app.listeners;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public class MediaAdListener implements PlayAdCallback {
    public final Media media;
    public final FeedAdSource.FeedAdSourceKeys feedAdSourceKeys;

    public MediaAdListener(FeedAdSource.FeedAdSourceKeys feedAdSourceKeys, Media media) {
        this.feedAdSourceKeys = feedAdSourceKeys;
        this.media = media;
    }

    /**
     * This single-argument overload does nothing; only the three-argument onAdEnd starts playback.
     */
    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        // Runs whether or not the ad was completed or its call-to-action clicked. An error
        // reported to onError does not start playback.
        this.feedAdSourceKeys.startPlayback(this.media);
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException rewardedVideoError) {
    }

}
