/*
 * Handles the qualities resolved for a movie resumed from the watching history. Several qualities
 * open a list, and the tapped entry plays through playFirst. A single quality opens the player
 * sheet when the picker setting is 1, and otherwise plays at once. The keys carry the source's
 * context and settings, and media, server and history travel with every path to the player.
 */
package playback;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.ArrayList;

import app.ads.dialog.StreamActionListener;
import app.settings.UserSettings;
import app.ui.lists.ListDialogs;
import quality.QualityOption;
import resolver.LinkResolver;

// The qualities found for the stream of a movie resumed from the watching history: a list to pick
// from, the player sheet, or the app's player.
public class HistoryHolder implements LinkResolver.QualityChoiceListener {

    /**
     * Its source supplies both the context and the settings read when qualities arrive.
     */
    public final PlaybackAdSource.PlaybackAdSourceKeys keys;
    public final Media media;
    // Index of the movie's stream the qualities belong to.
    public final int server;
    /**
     * The history entry being resumed, passed on with each playback call.
     */
    public final History history;

    public HistoryHolder(PlaybackAdSource.PlaybackAdSourceKeys keys, Media media, int server, History history) {
        this.keys = keys;
        this.media = media;
        this.server = server;
        this.history = history;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
        // The context and settings are read when the qualities arrive, not when the holder is
        // built.
        Context context = keys.source.context;
        UserSettings settings = keys.source.settingsProvider;
        // Labels follow the order of qualities, so the tapped index picks the matching URL.
        if (multiple) {
            CharSequence[] labels = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                labels[i] = qualities.get(i).label;
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(R.string.select_qualities)
                    .setCancelable(true)
                    .setItems(labels, (dialog, which) ->
                            PlaybackAdSource.PlaybackAdSourceKeys.playFirst(keys, media, server, history, qualities.get(which).url))
                    .show();
        } else if (settings.getSettings().isPickerEnabled() == 1) {
            // The sheet shows the first quality's URL, and each sheet gets its own
            // StreamActionListener built for that dialog.
            ListDialogs.showPlayerSheet(context, settings, media, qualities.get(0).url,
                    dialog -> new StreamActionListener(this, media, server, history, qualities, dialog));
        } else {
            // One quality with the picker off: for example, a single 720p entry plays its URL at
            // once through playFirst.
            PlaybackAdSource.PlaybackAdSourceKeys.playFirst(keys, media, server, history, qualities.get(0).url);
        }
    }

    @Override
    public void onError() {
        // A failed resolution only shows a short toast.
        Toast.makeText(keys.source.context, R.string.stream_error, Toast.LENGTH_SHORT).show();
    }
}
