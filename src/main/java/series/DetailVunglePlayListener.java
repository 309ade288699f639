package series;

import app.episodes.EpisodeItem;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/** Vungle play callback of the serie episode ads: goes on with the episode when the ad ends. */
public class DetailVunglePlayListener implements PlayAdCallback {
    public final DetailAdSource.DetailAdSourceKeys holder;
    public final boolean directCall;
    public final EpisodeItem item;
    public final int position;

    public DetailVunglePlayListener(DetailAdSource.DetailAdSourceKeys holder, boolean directCall, EpisodeItem item, int position) {
        this.holder = holder;
        this.directCall = directCall;
        this.item = item;
        this.position = position;
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    /**
     * Playback continues when the ad ends, completed or not.
     */
    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        // With directCall the episode plays at once; otherwise its streams are shown.
        if (directCall) {
            holder.startEpisode(item, position);
        } else {
            DetailAdSource.loadEpisodeStreams(holder.outer, item, position);
        }
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    /**
     * An ad error continues nothing.
     */
    @Override
    public void onError(String placementId, VungleException exception) {
    }
}
