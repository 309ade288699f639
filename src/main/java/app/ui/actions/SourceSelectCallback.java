/*
 * Receives the quality options found by LinkResolver and either lets the user choose one or plays
 * the only one. With several options, a dialog lists their labels and hands the same list to
 * QualityClickListener so the tapped row maps back to an option. Otherwise the first option's URL
 * goes straight to the handler's playEpisode.
 */
package app.ui.actions;

import android.widget.Toast;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import logging.Logger;
import resolver.LinkResolver;
import quality.QualityOption;

public class SourceSelectCallback implements LinkResolver.QualityChoiceListener {

    public final LatestEpisodesDialogs.LatestEpisodesHandler owner;
    public final LatestEpisodes episodes;

    public SourceSelectCallback(LatestEpisodesDialogs.LatestEpisodesHandler owner, LatestEpisodes episodes) {
        this.owner = owner;
        this.episodes = episodes;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
        if (multiple) {
            if (qualities != null) {
                // The labels array keeps the order of qualities. For example, with labels [720p,
                // 1080p], tapping row 1 refers to qualities.get(1).
                final CharSequence[] options = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    options[i] = qualities.get(i).label;
                }
                androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(owner.owner.context, R.style.MyAlertDialogTheme);

                dialog.setTitle("Select Source Quality");
                dialog.setCancelable(true);
                dialog.setItems(options, new QualityClickListener(this, qualities, episodes));

                dialog.show();
            } else {
                // With multiple set but no list, the user only sees a "NULL" toast and nothing
                // plays.
                Toast.makeText(owner.owner.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // This path needs at least one entry, because entry 0 is read without a check. Its URL
            // is played with a last argument of 0.
            owner.playEpisode(episodes, qualities.get(0).url, 0);
            Logger.log("URL IS :" + qualities.get(0).url);
        }
    }

    @Override
    public void onError() {
        // A resolver failure only shows a toast and does not start playback.
        Toast.makeText(owner.owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
