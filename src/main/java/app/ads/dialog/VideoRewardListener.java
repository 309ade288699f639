/*
 * Appodeal rewarded-video callbacks that continue to the episode only in onRewardedVideoFinished;
 * loading, showing, closing, clicks, expiry and show failures are all ignored. There, directCall
 * chooses between playEpisode on the AdsManager handler and AdsManager.showEpisodeStreams with the
 * handler's outer object.
 */
package app.ads.dialog;

import com.appodeal.ads.RewardedVideoCallbacks;
import app.episodes.EpisodeItem;

public class VideoRewardListener implements RewardedVideoCallbacks {
    public final AdsManager.AdsManagerHandler handler;
    public final boolean directCall;
    public final EpisodeItem item;
    public final int position;

    public VideoRewardListener(AdsManager.AdsManagerHandler handler, boolean directCall, EpisodeItem item, int position) {
        this.handler = handler;
        this.directCall = directCall;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onRewardedVideoLoaded(boolean b) {

    }

    @Override
    public void onRewardedVideoFailedToLoad() {

    }

    @Override
    public void onRewardedVideoShown() {

    }

    @Override
    public void onRewardedVideoFinished(double v, String s) {
        // The reward amount and currency arguments are not read, so any finished video leads to
        // the same episode step.
        if (directCall) {
            handler.playEpisode(item, position);
        } else {
            AdsManager.showEpisodeStreams(handler.outer, item, position);
        }
    }

    @Override
    public void onRewardedVideoClosed(boolean b) {

    }


    @Override
    public void onRewardedVideoClicked() {

    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoShowFailed() {

    }
}
