package movielisteners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieNotificationLaunchActivity;

/** AppLovin rewarded listener of the movie notification screen: plays the movie once the video completes. */
public class MovieApplovinListener implements MaxRewardedAdListener {
    public final MovieNotificationLaunchActivity host;
    public final Media media;

    public MovieApplovinListener(MovieNotificationLaunchActivity host, Media media) {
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
        host.playMedia(media);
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
