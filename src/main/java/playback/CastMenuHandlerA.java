// Told the qualities of an anime history episode's resolved link: the picked one goes to Web Video Cast.
package playback;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.History;

import java.util.ArrayList;

import app.ads.dialog.AdChooserClickListener;
import quality.QualityOption;
import resolver.LinkResolver;
import resources.ResourceState;

public class CastMenuHandlerA implements LinkResolver.QualityChoiceListener {
    /**
     * Gives access to the context the dialogs and toasts use.
     */
    public final PlaybackAdSource.PlaybackAdSourceKeys keys;
    /**
     * The season and history entry of the episode being cast.
     */
    public final ResourceState season;
    public final History history;

    public CastMenuHandlerA(PlaybackAdSource.PlaybackAdSourceKeys keys, ResourceState season, History history) {
        this.keys = keys;
        this.season = season;
        this.history = history;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
        // Labels are built for both branches because choose passes them on even when only one
        // quality exists.
        CharSequence[] labels = new CharSequence[qualities.size()];
        for (int i = 0; i < qualities.size(); i++) {
            labels[i] = qualities.get(i).label;
        }
        // Several qualities open a cancelable list; the tapped index, in the same order as
        // qualities, is passed to choose.
        if (multiple) {
            new AlertDialog.Builder(keys.source.context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_qualities)
                    .setCancelable(true)
                    .setItems(labels, (dialog, which) -> choose(qualities, which, labels))
                    .show();
        } else {
            // A single quality skips the dialog and is chosen as index 0.
            choose(qualities, 0, labels);
        }
    }

    @Override
    public void onError() {
        // A failed resolution shows a short toast and stops.
        Toast.makeText(keys.source.context, R.string.stream_error, Toast.LENGTH_SHORT).show();
    }

    // Sends the picked quality on; CastMenuHandlerC hands itself to its own AdChooserClickListener constructor.
    protected void choose(ArrayList<QualityOption> qualities, int which, CharSequence[] labels) {
        // The listener is run at once, not set on a view, so it receives a null view.
        new AdChooserClickListener(this, qualities, which, labels).onClick(null);
    }
}
