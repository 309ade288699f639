package movielisteners;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieNotificationLaunchActivity;

/** IronSource rewarded listener of the movie notification screen: plays the movie once the reward is granted. */
public class MovieIronSourceListener implements RewardedVideoListener {
    public final MovieNotificationLaunchActivity host;
    public final Media media;

    public MovieIronSourceListener(MovieNotificationLaunchActivity host, Media media) {
        this.host = host;
        this.media = media;
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public void onRewardedVideoAdStarted() {
    }

    @Override
    public void onRewardedVideoAdEnded() {
    }

    /**
     * Only the reward continues; closing or failing does nothing.
     */
    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        host.playMedia(media);
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }
}
