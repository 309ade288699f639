// Relays a reward of StartApp (a completed video) or AdMob (an earned reward) to an action.
package app.ui.actions;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

/**
 * One relay serves both SDKs; each reward callback runs the action once per reward event.
 */
public class VideoRewardRelay implements VideoListener, OnUserEarnedRewardListener {

    private final Runnable onRewarded;

    public VideoRewardRelay(Runnable onRewarded) {
        this.onRewarded = onRewarded;
    }

    @Override
    public void onVideoCompleted() {
        onRewarded.run();
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        onRewarded.run();
    }
}
