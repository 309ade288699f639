package app.ads.dialog;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

/**
 * Serves both the rewarded-ad callback and the VideoListener interface, so either path plays the
 * episode stored at construction.
 */
public final class RewardVideoListener2 implements OnUserEarnedRewardListener, VideoListener {

    public final AnimeDetailsActivity activity;
    public final History epNum;
    public final Media epNum2;

    public RewardVideoListener2(
            AnimeDetailsActivity holder, History epNum, Media epNum2, int which) {
        this.activity = holder;
        this.epNum = epNum;
        this.epNum2 = epNum2;
    }


    @Override
    public void onUserEarnedReward(RewardItem item) {
        AnimeDetailsActivity holder = this.activity;
        History epNum_ = epNum;
        Media epNum2_ = epNum2;
        holder.playEpisode(
                epNum_, epNum2_
        );

    }

    /**
     * Same call as onUserEarnedReward, so a finished video counts the same as an earned reward.
     */
    @Override
    public void onVideoCompleted() {
        AnimeDetailsActivity holder = this.activity;
        History epNum_ = epNum;
        Media epNum2_ = epNum2;
        holder.playEpisode(
                epNum_, epNum2_
        );

    }
}
