/*
 * IronSource rewarded-video listener that continues to the episode only when the reward is
 * granted; every other callback, including show failures and closing without a reward, does
 * nothing. On reward, directCall picks between playing the episode through the AdsManager handler
 * and opening its stream list with AdsManager.showEpisodeStreams on the handler's outer object.
 */
package app.ads.dialog;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import app.episodes.EpisodeItem;

public class RewardVideoListener implements RewardedVideoListener {
    public final AdsManager.AdsManagerHandler handler;
    public final boolean directCall;
    public final EpisodeItem item;
    public final int position;

    public RewardVideoListener(AdsManager.AdsManagerHandler handler, boolean directCall, EpisodeItem item, int position) {
        this.handler = handler;
        this.directCall = directCall;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean b) {
    }

    @Override
    public void onRewardedVideoAdStarted() {
    }

    @Override
    public void onRewardedVideoAdEnded() {
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The placement argument is not read, so every rewarded placement leads to the same
        // episode step.
        if (directCall) {
            handler.playEpisode(item, position);
        } else {
            AdsManager.showEpisodeStreams(handler.outer, item, position);
        }
    }
}
