/*
 * Runs one of six follow-up actions when an Appnext ad closes, so content starts only after the ad
 * is dismissed. Each constructor records a kind code together with the target object and argument
 * that action needs. onAdClosed switches on that code and casts target and argument back to the
 * types that constructor accepted. The three fields are final, so the action cannot change after
 * construction.
 */
package app.player.support;

import com.appnext.core.callbacks.OnAdClosed;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.seriedetails.EpisodeDetailsActivity;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;

import app.listeners.InterstitialMediaAdapter;
import app.listeners.ListAdSource;
import playback.PlaybackAdSource;

public final class AdClosedListener implements OnAdClosed {

    @Override
    public final void onAdClosed() {
        switch (kind) {
            // Only the PlaybackAdSourceKeys constructor sets kind 5, and no case matches 5, so
            // this default branch is where a History is replayed.
            default:
                ((PlaybackAdSource.PlaybackAdSourceKeys) this.target).playHistory((History) this.argument);
                break;
            case 0:
                ((EasyPlexMainPlayer) this.target).loadNextMedia((Media) this.argument);
                break;
            case 1:
                // This case goes through the static ListAdSource.playMedia, passing the keys
                // object's owner rather than calling a method on the target itself.
                ListAdSource.playMedia(((ListAdSource.ListAdSourceKeys) this.target).owner, (Media) this.argument);
                break;
            case 2:
                ((InterstitialMediaAdapter) this.target).playMedia((Media) this.argument);
                break;
            case 3:
                ((EpisodeDetailsActivity) this.target).loadEpisode((LatestEpisodes) this.argument);
                break;
            case 4:
                ((StreamingetailsActivity) this.target).loadStream((Media) this.argument);
                break;
        }
    }

    public AdClosedListener(EasyPlexMainPlayer player, Media media) {
        kind = 0;
        this.target = player;
        this.argument = media;
    }

    public AdClosedListener(EpisodeDetailsActivity detailsActivity, LatestEpisodes latestEpisodes) {
        kind = 3;
        target = detailsActivity;
        argument = latestEpisodes;
    }

    public AdClosedListener(StreamingetailsActivity streamingetailsActivity, Media relatedMedia) {
        kind = 4;
        target = streamingetailsActivity;
        argument = relatedMedia;
    }

    public AdClosedListener(InterstitialMediaAdapter interstitialMediaAdapter, Media media) {
        kind = 2;
        target = interstitialMediaAdapter;
        argument = media;
    }

    public AdClosedListener(ListAdSource.ListAdSourceKeys listAdSourceKeys, Media media) {
        kind = 1;
        target = listAdSourceKeys;
        argument = media;
    }

    public AdClosedListener(PlaybackAdSource.PlaybackAdSourceKeys playbackAdSourceKeys, History history) {
        kind = 5;
        target = playbackAdSourceKeys;
        argument = history;
    }

    /**
     * The casts in onAdClosed hold only while each kind stays paired with its constructor's target
     * and argument types. A new action needs its own constructor, its own kind value and its own
     * case.
     */
    public final Object argument;
    public final int kind;
    public final Object target;
}
