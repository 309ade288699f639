/*
 * Starts an episode once a rewarded ad finishes. Both the reward callback and the video-completed
 * callback call AnimeDetailsActivity.playEpisode on the activity, with the History and Media given
 * to the constructor.
 */
package app.ads.dialog;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public final class RewardVideoListener2 implements OnUserEarnedRewardListener, VideoListener {

    /**
     * These are set once at construction and are final, so both callbacks always play the same
     * entry.
     */
    public final AnimeDetailsActivity activity;
    public final History historyEntry;
    public final Media animeMedia;

    public RewardVideoListener2(
            AnimeDetailsActivity holder, History historyEntry, Media animeMedia, int which) {
        this.activity = holder;
        this.historyEntry = historyEntry;
        this.animeMedia = animeMedia;
    }


    @Override
    public void onUserEarnedReward(RewardItem item) {
        AnimeDetailsActivity holder = this.activity;
        History historyToPlay = historyEntry;
        Media mediaToPlay = animeMedia;
        holder.playEpisode(
                historyToPlay, mediaToPlay
        );

    }

    /**
     * Gives the same result as onUserEarnedReward, so the episode starts whichever of the two
     * listener interfaces reports completion.
     */
    @Override
    public void onVideoCompleted() {
        AnimeDetailsActivity holder = this.activity;
        History historyToPlay = historyEntry;
        Media mediaToPlay = animeMedia;
        holder.playEpisode(
                historyToPlay, mediaToPlay
        );

    }
}
