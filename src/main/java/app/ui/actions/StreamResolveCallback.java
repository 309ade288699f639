package app.ui.actions;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import quality.QualityOption;
import resolver.LinkResolver;

// Told the qualities of a latest episode's link that needed resolving: the user picks one when there are several, then it plays in the app's player.
public class StreamResolveCallback implements LinkResolver.QualityChoiceListener {
    public final EpisodeDialogs.EpisodeHandler owner;
    public final LatestEpisodes episodes;

    public StreamResolveCallback(EpisodeDialogs.EpisodeHandler owner, LatestEpisodes episodes) {
        this.owner = owner;
        this.episodes = episodes;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
        if (multiple) {
            CharSequence[] names = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                names[i] = qualities.get(i).label;
            }
            new AlertDialog.Builder(owner.owner.context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_qualities)
                    .setCancelable(true)
                    .setItems(names, (dialog, which) -> EpisodeDialogs.EpisodeHandler.playInApp(owner, episodes, qualities.get(which).url))
                    .show();
        } else {
            EpisodeDialogs.EpisodeHandler.playInApp(owner, episodes, qualities.get(0).url);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(owner.owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
