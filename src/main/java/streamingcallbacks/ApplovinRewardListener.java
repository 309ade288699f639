package streamingcallbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;

/** AppLovin rewarded listener of the streaming details screen: streams the channel once the video completes. */
public class ApplovinRewardListener implements MaxRewardedAdListener {
    public final StreamingetailsActivity host;
    public final Media media;

    public ApplovinRewardListener(StreamingetailsActivity host, Media media) {
        this.host = host;
        this.media = media;
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    /**
     * Only a completed video continues; the reward callback itself does nothing.
     */
    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        host.startStreaming(media);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
