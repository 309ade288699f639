// Told the qualities of an anime episode's loaded link: several are offered in a list, one plays in the app's player.
package episodeholders;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.najlepsieonlinefilmy.R;

import java.util.ArrayList;

import app.ads.dialog.AdsManager;
import app.ads.dialog.StreamChoiceClickListener;
import app.episodes.EpisodeItem;
import extractor.AdCallbackOwner;
import quality.QualityOption;

public class EpisodeSourceHolder implements AdCallbackOwner.QualityChoiceListener {
    public final AdsManager.ClickHandler wrapper;
    public final EpisodeItem episode;
    // The episode link the qualities came from.
    public final int position;

    public EpisodeSourceHolder(AdsManager.ClickHandler wrapper, EpisodeItem episode, int position) {
        this.wrapper = wrapper;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
        // Rows are built in list order, so the index the dialog reports is the matching index into
        // qualities.
        if (multiple) {
            CharSequence[] labels = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                labels[i] = qualities.get(i).label;
            }
            // The dialog needs a context that can show windows, which means an activity context.
            AlertDialog.Builder builder = new AlertDialog.Builder(wrapper.owner.context, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.select_qualities);
            builder.setCancelable(true);
            builder.setItems(labels, choices(qualities));
            builder.show();
        } else {
            // Without a choice, the first quality plays; an empty list throws here. position must
            // still be a valid index of episode.getVideos().
            wrapper.playEpisode(episode, qualities.get(0).url, episode.getVideos().get(position));
        }
    }

    @Override
    public void onError() {
        Toast.makeText(wrapper.owner.context, "Error", Toast.LENGTH_SHORT).show();
    }

    // The list's click listener; EpisodeStreamHolder hands itself to its own StreamChoiceClickListener constructor.
    protected DialogInterface.OnClickListener choices(ArrayList<QualityOption> qualities) {
        return new StreamChoiceClickListener(this, episode, qualities, episode.getVideos(), position);
    }
}
