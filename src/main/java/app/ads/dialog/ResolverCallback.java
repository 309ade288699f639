/*
 * Turns the result of resolving an episode link into one playback URL for StreamListHost. With
 * several qualities, their labels appear in a cancelable list, and the tapped index picks the
 * matching URL. With one quality, its URL is used at once. Either way, play passes the URL to
 * host.resolveAndPlay together with the episode, play data and position kept since construction,
 * and the user then picks a player there.
 */
package app.ads.dialog;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.najlepsieonlinefilmy.R;

import java.util.ArrayList;
import java.util.List;

import app.episodes.EpisodeItem;
import quality.QualityOption;
import resolver.LinkResolver;

// Told the qualities of an episode link that needed resolving: the user picks one when there are several, then the host plays it.
public class ResolverCallback implements LinkResolver.QualityChoiceListener {
    public final StreamListHost host;
    public final EpisodeItem episode;
    public final List playData;
    public final int position;

    public ResolverCallback(StreamListHost host, EpisodeItem episode, List playData, int position) {
        this.host = host;
        this.episode = episode;
        this.playData = playData;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
        if (multiple) {
            CharSequence[] names = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                names[i] = qualities.get(i).label;
            }
            new AlertDialog.Builder(host.context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_qualities)
                    .setCancelable(true)
                    .setItems(names, (dialog, which) -> play(qualities.get(which).url))
                    .show();
        } else {
            // Takes for granted that the list holds at least one quality.
            play(qualities.get(0).url);
        }
    }

    // Plays the picked quality's url.
    protected void play(String url) {
        host.resolveAndPlay(episode, url, playData, position);
    }

    @Override
    public void onError() {
        Toast.makeText(host.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
