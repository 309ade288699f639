package movielisteners;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieNotificationLaunchActivity;

/** Appodeal rewarded callbacks of the movie notification screen: play the movie once the video finishes. */
public class MovieAppodealListener implements RewardedVideoCallbacks {
    public final MovieNotificationLaunchActivity host;
    public final Media media;

    public MovieAppodealListener(MovieNotificationLaunchActivity host, Media media) {
        this.host = host;
        this.media = media;
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
    }

    @Override
    public void onRewardedVideoShown() {
    }

    @Override
    public void onRewardedVideoShowFailed() {
    }

    /**
     * Only a finished video continues; the close, fail and expire callbacks do nothing.
     */
    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        host.playMedia(media);
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
