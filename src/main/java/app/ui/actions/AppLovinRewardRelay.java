// Relays an AppLovin MAX rewarded video to an action: only a completed video runs it; the reward callback and hiding the ad do nothing.
package app.ui.actions;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class AppLovinRewardRelay extends AppLovinHiddenRelay implements MaxRewardedAdListener {

    private final Runnable onCompleted;

    public AppLovinRewardRelay(Runnable onCompleted) {
        // The empty hide action keeps a dismissal without a completed video from running anything.
        super(() -> {
        });
        this.onCompleted = onCompleted;
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        // Runs on a completed video, whether or not onUserRewarded fires.
        onCompleted.run();
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
    }
}
