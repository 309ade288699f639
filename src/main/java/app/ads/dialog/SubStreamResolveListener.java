// Told the qualities of a resolved episode link of a stream list row: several are offered in a list, one plays or casts at once.
package app.ads.dialog;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.najlepsieonlinefilmy.R;

import java.util.ArrayList;

import app.episodes.EpisodeItem;
import quality.QualityOption;
import resolver.LinkResolver;

/**
 * Built with the row's holder and the index of the link being resolved. The holder supplies the
 * context and the paths for playing and casting.
 */
public class SubStreamResolveListener implements LinkResolver.QualityChoiceListener {
    public final StreamListHost.ItemHolder holder;
    public final EpisodeItem episode;
    // The episode link the qualities were resolved from.
    public final int position;

    public SubStreamResolveListener(StreamListHost.ItemHolder holder, EpisodeItem episode, int position) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
        // The labels follow the order of qualities, so the index tapped in the list maps back to
        // its entry.
        if (multiple) {
            CharSequence[] labels = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                labels[i] = qualities.get(i).label;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(holder.outer.context, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.select_qualities);
            builder.setCancelable(true);
            builder.setItems(labels, new StreamOptionClickListener(this, episode, qualities, position));
            builder.show();
            // Returning here keeps the single-quality path below from running too.
            return;
        }
        // Looked up only on the single-quality path, when the result arrives rather than when the
        // row was tapped.
        CastSession session = CastContext.getSharedInstance(holder.outer.context).getSessionManager().getCurrentCastSession();
        // A session that exists but is not connected falls through to in-app playback.
        if (session != null && session.isConnected()) {
            holder.castStream(episode, session, qualities.get(0).url);
        } else {
            // Takes for granted that qualities holds at least one entry and that position is a
            // valid index into the episode's videos.
            holder.showStreamOptions(episode, position, qualities.get(0).url, episode.getVideos().get(position));
        }
    }

    @Override
    public void onError() {
        Toast.makeText(holder.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
