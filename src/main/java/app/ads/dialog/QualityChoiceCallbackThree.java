/*
 * Handles quality lookup results for an episode chosen through an AdsManager.ClickHandler,
 * reaching the context through owner.owner. Several qualities open a cancelable dialog of labels
 * whose clicks go to a QualityCallback. A single quality is reported straight to
 * onEpisodeStreamSelected along with the episode's video entry at index, and its URL is then
 * logged.
 */
package app.ads.dialog;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import extractor.AdCallbackOwner.QualityChoiceListener;
import app.episodes.EpisodeItem;
import episodes.ItemListResult;
import quality.QualityOption;
import logging.Logger;

import com.najlepsieonlinefilmy.R;

import java.util.ArrayList;

public class QualityChoiceCallbackThree implements QualityChoiceListener {
    public final AdsManager.ClickHandler owner;
    public final EpisodeItem source;
    public final int index;

    public QualityChoiceCallbackThree(AdsManager.ClickHandler clickHandler, EpisodeItem episodeItem, int i2) {
        owner = clickHandler;
        source = episodeItem;
        index = i2;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> quality, boolean multipleQualities) {
        if (multipleQualities) {
            if (quality != null) {
                // Each label is placed at the same position as its option, so a clicked row maps
                // back to the matching entry in quality.
                CharSequence[] sequences = new CharSequence[quality.size()];
                for (int i = 0; i < quality.size(); i++) {
                    sequences[i] = quality.get(i).label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(owner.owner.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.owner.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(sequences, new AdsManager.ClickHandler.QualityCallback(this, source, quality, index));
                builder.show();
                return;
            }
            // A null list when several qualities were flagged only shows a short toast, and no
            // stream is selected.
            Toast.makeText(owner.owner.context, "NULL", 0).show();
            return;
        }
        // index is passed on and also selects the ItemListResult from source.getVideos(). get(0)
        // requires a non-empty list when multipleQualities is false.
        owner.onEpisodeStreamSelected(source, index, quality.get(0).url, (ItemListResult) source.getVideos().get(index));
        // Logging follows the hand-off, so the log records the URL that was already passed on.
        Logger.info("URL IS :%s", quality.get(0).url);
    }

    @Override
    public void onError() {
        Toast.makeText(owner.owner.context, "Error", 0).show();
    }
}
