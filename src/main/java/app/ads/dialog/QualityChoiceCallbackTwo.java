/*
 * Handles the quality lookup result for an AdsManager episode in the same way as
 * QualityChoiceCallbackOne. A multi-quality result becomes a cancelable label dialog wired to
 * StreamChoiceClickListener, and a single result goes straight to playEpisode with the stored
 * qualities list and index.
 */
package app.ads.dialog;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import extractor.AdCallbackOwner.QualityChoiceListener;
import app.episodes.EpisodeItem;
import quality.QualityOption;

import com.najlepsieonlinefilmy.R;

import java.util.ArrayList;
import java.util.List;

public class QualityChoiceCallbackTwo implements QualityChoiceListener {
    public final AdsManager owner;
    public final EpisodeItem source;
    public final List qualities;
    public final int index;

    public QualityChoiceCallbackTwo(AdsManager adsManager, EpisodeItem episodeItem, List qualities, int i2) {
        owner = adsManager;
        source = episodeItem;
        this.qualities = qualities;
        index = i2;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> quality, boolean multipleQualities) {
        // With multipleQualities false, quality.get(0) is read directly, so the list must be
        // non-null and non-empty.
        if (multipleQualities) {
            if (quality != null) {
                CharSequence[] sequences = new CharSequence[quality.size()];
                for (int i = 0; i < quality.size(); i++) {
                    sequences[i] = quality.get(i).label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(sequences, new StreamChoiceClickListener(this, source, quality, qualities, index));
                builder.show();
                return;
            }
            // A null list with several qualities flagged gives only a short toast (0 is
            // Toast.LENGTH_SHORT), and nothing is played.
            Toast.makeText(owner.context, "NULL", 0).show();
            return;
        }
        owner.playEpisode(source, quality.get(0).url, qualities, index);
    }

    @Override
    public void onError() {
        // An error shows only a short toast and starts no playback.
        Toast.makeText(owner.context, "Error", 0).show();
    }
}
