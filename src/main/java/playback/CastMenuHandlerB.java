// Told the qualities of an anime history episode's resolved link: several are offered in a list with the player sheet, one plays in the app.
package playback;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.History;

import java.util.ArrayList;

import app.ads.dialog.StreamChoiceListener;
import quality.QualityOption;
import resolver.LinkResolver;
import resources.ResourceState;

public class CastMenuHandlerB implements LinkResolver.QualityChoiceListener {
    public final PlaybackAdSource.PlaybackAdSourceKeys keys;
    public final ResourceState season;
    public final History history;

    public CastMenuHandlerB(PlaybackAdSource.PlaybackAdSourceKeys keys, ResourceState season, History history) {
        this.keys = keys;
        this.season = season;
        this.history = history;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
        if (multiple) {
            // Labels are needed only for the list, so a single quality skips building them.
            CharSequence[] labels = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                labels[i] = qualities.get(i).label;
            }
            // The list is cancelable, so backing out of it plays nothing.
            new AlertDialog.Builder(keys.source.context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_qualities)
                    .setCancelable(true)
                    .setItems(labels, choices(qualities, labels))
                    .show();
        } else {
            // A single quality plays at once; qualities must hold at least one entry.
            playOnly(qualities.get(0).url);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(keys.source.context, R.string.stream_error, Toast.LENGTH_SHORT).show();
    }

    // The list's click listener; CastMenuHandlerD hands itself to its own StreamChoiceListener constructor.
    protected DialogInterface.OnClickListener choices(ArrayList<QualityOption> qualities, CharSequence[] labels) {
        return new StreamChoiceListener(this, qualities, labels, season, history);
    }

    // Plays the only quality; CastMenuHandlerD plays it through PlaybackAdSourceKeys.play instead.
    protected void playOnly(String url) {
        // Plays at stream index 0 with the URL of that first quality.
        PlaybackAdSource.PlaybackAdSourceKeys.playAt(keys, season, history, 0, url);
    }
}
