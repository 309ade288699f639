/*
 * Starts playback of a history entry and media on the details activity when an Appodeal rewarded
 * video finishes. The activity, history and media are captured when the listener is built and
 * passed unchanged to playEpisode. Every other callback, including close, load failure and show
 * failure, has an empty body, so playback follows only a finished video.
 */
package app.ads.dialog;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

public class RewardedVideoListener2 implements RewardedVideoCallbacks {
    public final AnimeDetailsActivity activity;
    public final History history;
    public final Media media;

    public RewardedVideoListener2(AnimeDetailsActivity animeDetailsActivity, History history, Media media) {
        this.activity = animeDetailsActivity;
        this.history = history;
        this.media = media;
    }

    @Override // com.appodeal.ads.RewardedVideoCallbacks
    public void onRewardedVideoClicked() {
    }

    @Override // com.appodeal.ads.RewardedVideoCallbacks
    public void onRewardedVideoClosed(boolean videoFinished) {
    }

    @Override // com.appodeal.ads.RewardedVideoCallbacks
    public void onRewardedVideoExpired() {
    }

    @Override // com.appodeal.ads.RewardedVideoCallbacks
    public void onRewardedVideoFailedToLoad() {
    }

    @Override // com.appodeal.ads.RewardedVideoCallbacks
    public void onRewardedVideoLoaded(boolean precached) {
    }

    @Override // com.appodeal.ads.RewardedVideoCallbacks
    public void onRewardedVideoShowFailed() {
    }

    @Override // com.appodeal.ads.RewardedVideoCallbacks
    public void onRewardedVideoShown() {
    }

    /**
     * The reward amount and name are ignored; finishing alone triggers playEpisode.
     */
    @Override // com.appodeal.ads.RewardedVideoCallbacks
    public void onRewardedVideoFinished(double d, String str) {
        this.activity.playEpisode(this.history, this.media);
    }
}
