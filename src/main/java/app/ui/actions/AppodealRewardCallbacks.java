package app.ui.actions;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.Objects;

import app.ui.actions.MediaDetailsController.MediaDetailsCallbacks;

/** Appodeal rewarded callbacks of the featured media: start playback of the matching kind once the video finishes. */
public class AppodealRewardCallbacks implements RewardedVideoCallbacks {
    public final MediaDetailsCallbacks holder;
    public final String type;
    public final Media media;

    public AppodealRewardCallbacks(MediaDetailsCallbacks holder, String type, Media media) {
        this.holder = holder;
        this.type = type;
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
     * Only a finished video starts playback; the close, fail and expire callbacks do nothing.
     */
    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        switch (Objects.requireNonNull(type)) {
            case "anime":
                holder.playAnime(media);
                break;
            case "movie":
                holder.playMovie(media);
                break;
            case "serie":
                holder.playSerie(media);
                break;
            case "streaming":
                holder.playStreaming(media);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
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
