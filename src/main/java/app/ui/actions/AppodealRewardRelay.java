// Relays an Appodeal rewarded video to an action: only a finished video runs it; the close, fail and expire callbacks do nothing.
package app.ui.actions;

import com.appodeal.ads.RewardedVideoCallbacks;

/**
 * Only a finished video runs the action, so closing early, a failed load or an expired ad leave it
 * unrun.
 */
public class AppodealRewardRelay implements RewardedVideoCallbacks {

    private final Runnable onFinished;

    public AppodealRewardRelay(Runnable onFinished) {
        this.onFinished = onFinished;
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

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        // The reward's amount and name are ignored.
        onFinished.run();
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
