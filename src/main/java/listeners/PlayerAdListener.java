/*
 * LinkResolver calls onQualitiesLoaded with the resolved qualities or calls onError. With several
 * qualities a dialog lists their labels. The tapped index then goes, with the same list, episode
 * and position, to StreamOptionClickListener. With a single quality, its URL goes straight to the
 * presenter.
 */
package listeners;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.najlepsieonlinefilmy.R;

import java.util.ArrayList;

import app.ads.dialog.StreamOptionClickListener;
import app.episodes.EpisodeItem;
import app.listeners.PlayerHost;
import quality.QualityOption;
import resolver.LinkResolver;

// Told the qualities of an anime episode's link that needed resolving: the user picks one when there are several, then the presenter plays it.
public class PlayerAdListener implements LinkResolver.QualityChoiceListener {
    public final PlayerHost.PlayerPresenter presenter;
    public final Context context;
    public final EpisodeItem episode;
    /**
     * The index of the episode's link that was resolved; it is passed on unchanged whichever path
     * plays.
     */
    public final int position;

    public PlayerAdListener(PlayerHost.PlayerPresenter presenter, Context context, EpisodeItem episode, int position) {
        this.presenter = presenter;
        this.context = context;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
        if (multiple) {
            // Labels are filled in list order, so a dialog index matches the index into qualities.
            CharSequence[] names = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                names[i] = qualities.get(i).label;
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_qualities)
                    .setItems(names, new StreamOptionClickListener(this, episode, qualities, position))
                    .show();
        } else {
            // Expects at least one quality when multiple is false; an empty list would throw
            // IndexOutOfBoundsException here.
            presenter.playEpisode(episode, qualities.get(0).url, position);
        }
    }

    @Override
    public void onError() {
        // onError receives no cause, so only a fixed message can be shown.
        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
    }
}
