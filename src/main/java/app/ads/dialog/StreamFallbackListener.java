// The app's-player row of a quality player sheet: plays the chosen quality of the episode's link at position in the app.
package app.ads.dialog;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.episodes.EpisodeItem;
import details.DetailAdResolveListener;
import episodes.ItemListResult;
import quality.QualityOption;
import series.DetailAdSource.DetailAdSourceKeys;

/**
 * One click handler shared by four owners. Each public constructor fixes kind, and onClick casts
 * owner back according to kind, so owner's type must match the kind it was stored with.
 */
public final class StreamFallbackListener implements View.OnClickListener {
    // 0: stream list binder, 1: stream list resolve listener, 2: serie episode binder, 3: serie episode resolve listener.
    public final int kind;
    /**
     * The object that built this listener, kept as Object because its type depends on kind.
     */
    public final Object owner;
    public final EpisodeItem episode;
    public final int position;
    /**
     * A raw list of QualityOption entries, and which is the index of the chosen one.
     */
    public final ArrayList options;
    public final int which;
    public final Dialog dialog;

    public StreamFallbackListener(StreamListHost.ItemHolder.Binder binder, EpisodeItem episode, int position, ArrayList options, int which, Dialog dialog) {
        this(0, binder, episode, position, options, which, dialog);
    }

    public StreamFallbackListener(SubStreamResolveListener listener, EpisodeItem episode, int position, ArrayList options, int which, Dialog dialog) {
        this(1, listener, episode, position, options, which, dialog);
    }

    public StreamFallbackListener(DetailAdSourceKeys.Binder binder, EpisodeItem episode, int position, ArrayList options, int which, Dialog dialog) {
        this(2, binder, episode, position, options, which, dialog);
    }

    public StreamFallbackListener(DetailAdResolveListener listener, EpisodeItem episode, int position, ArrayList options, int which, Dialog dialog) {
        this(3, listener, episode, position, options, which, dialog);
    }

    /**
     * Every public constructor ends here, so kind and owner are always set together.
     */
    private StreamFallbackListener(int kind, Object owner, EpisodeItem episode, int position, ArrayList options, int which, Dialog dialog) {
        this.kind = kind;
        this.owner = owner;
        this.episode = episode;
        this.position = position;
        this.options = options;
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The URL comes from the picked quality, while link is the episode's video at position, so
        // position must be a valid index into getVideos().
        String url = ((QualityOption) options.get(which)).url;
        ItemListResult link = episode.getVideos().get(position);
        // Each kind reaches showStreamOptions on a different object: the binder's holder in
        // this$1, or the resolve listener's holder field.
        switch (kind) {
            case 0:
                ((StreamListHost.ItemHolder.Binder) owner).this$1.showStreamOptions(episode, position, url, link);
                break;
            case 1:
                ((SubStreamResolveListener) owner).holder.showStreamOptions(episode, position, url, link);
                break;
            case 2:
                ((DetailAdSourceKeys.Binder) owner).this$1.showStreamOptions(episode, position, url, link);
                break;
            // Kind 3, and any value besides 0 to 2, casts owner to DetailAdResolveListener.
            default:
                ((DetailAdResolveListener) owner).holder.showStreamOptions(episode, position, url, link);
                break;
        }
        // hide only hides the dialog and does not dismiss it, so the same dialog object can be
        // shown again.
        dialog.hide();
    }
}
