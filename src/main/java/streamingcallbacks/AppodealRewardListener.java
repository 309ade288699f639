package streamingcallbacks;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;

/** Appodeal rewarded callbacks of the streaming details screen: stream the channel once the video finishes. */
public class AppodealRewardListener implements RewardedVideoCallbacks {
    public final StreamingetailsActivity host;
    public final Media media;

    public AppodealRewardListener(StreamingetailsActivity host, Media media) {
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
        host.startStreaming(media);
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
