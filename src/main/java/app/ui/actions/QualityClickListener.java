/*
 * Plays a latest episode with the entry tapped in a choice list, in one of two forms told apart by
 * which of callback and observer is set. With callback, which picks a resolved quality and its url
 * goes to the owner's playEpisode at position 0; with observer, which picks a video of the first
 * loaded item and its link goes to EpisodeDialogs.EpisodeHandler.playInApp.
 */
package app.ui.actions;

import android.content.DialogInterface;

import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import quality.QualityOption;
import resources.ResourceState;

// The quality or server picked for a latest episode: plays the episode with that link.
public final class QualityClickListener implements DialogInterface.OnClickListener {
    public final SourceSelectCallback callback;
    public final ArrayList<QualityOption> qualities;
    public final StreamLinksObserver observer;
    public final ResourceState links;
    public final LatestEpisodes episodes;

    // A quality among those a resolved link offers.
    public QualityClickListener(SourceSelectCallback callback, ArrayList<QualityOption> qualities, LatestEpisodes episodes) {
        this.callback = callback;
        this.qualities = qualities;
        this.observer = null;
        this.links = null;
        this.episodes = episodes;
    }

    // A server among the episode's videos.
    public QualityClickListener(StreamLinksObserver observer, ResourceState links, LatestEpisodes episodes) {
        this.callback = null;
        this.qualities = null;
        this.observer = observer;
        this.links = links;
        this.episodes = episodes;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.owner.playEpisode(episodes, qualities.get(which).url, 0);
        } else {
            // Only the first loaded item is read, so the list's indexes must follow that item's
            // videos in order.
            EpisodeDialogs.EpisodeHandler.playInApp(observer.owner, episodes, links.getItems().get(0).getVideos().get(which).getLink());
        }
    }
}
