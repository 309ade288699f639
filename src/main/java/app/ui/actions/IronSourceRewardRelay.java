// Relays an IronSource rewarded video to an action: only the reward runs it; closing or failing does nothing.
package app.ui.actions;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Adapts the IronSource rewarded-video listener to a single action, with every other callback left
 * empty.
 */
public class IronSourceRewardRelay implements RewardedVideoListener {

    /**
     * Runs each time the reward callback arrives; the placement passed with the reward is never
     * checked.
     */
    private final Runnable onRewarded;

    public IronSourceRewardRelay(Runnable onRewarded) {
        this.onRewarded = onRewarded;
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

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        // The only place the action runs, so closing early, a failed show or an availability
        // change plays nothing.
        onRewarded.run();
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }
}
