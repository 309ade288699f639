/*
 * Starts playback through the callbacks once an AppLovin MAX rewarded video completes, picking the
 * play method from a type string fixed at construction. Every other ad event, load and display
 * failures included, does nothing.
 */
package app.ui.actions;

import app.ui.actions.MediaDetailsController.MediaDetailsCallbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.Objects;

public class RewardedAdListener2 implements MaxRewardedAdListener {
    public final String type;
    public final MediaDetailsCallbacks holder;
    public final Media media;

    /**
     * type must be one of the names handled in onRewardedVideoCompleted; it is not checked until
     * the video completes.
     */
    public RewardedAdListener2(MediaDetailsCallbacks activity, String type, Media media) {
        this.holder = activity;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {
        // empty
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {
        // Accepted types are "anime", "movie", "serie" and "streaming". A null type throws
        // NullPointerException and any other string throws IllegalStateException, both inside the
        // ad callback.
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

    /**
     * The reward itself is ignored; the end of the video, not this event, starts playback.
     */
    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // empty
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // empty
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // empty
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        // empty
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // empty
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // empty
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // empty
    }
}
