// Told the qualities of a history episode's link on the anime details screen (link loader): several are offered in a list, one plays.
package com.najlepsieonlinefilmy.ui.animes;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.ArrayList;

import app.ads.dialog.StreamChoiceListener;
import extractor.AdCallbackOwner;
import quality.QualityOption;
import resources.ResourceState;

/**
 * Carries the history entry, source and media of one link request, so the quality callback can
 * play or list without further lookups. All four are final and are passed unchanged to
 * startPlayback or to the list listener.
 */
public class AnimeAdapterHolder implements AdCallbackOwner.QualityChoiceListener {
    public final AnimeDetailsActivity.ResumeCallback adapter;
    public final History history;
    public final ResourceState source;
    public final Media media;

    public AnimeAdapterHolder(AnimeDetailsActivity.ResumeCallback adapter, History history, ResourceState source, Media media) {
        this.adapter = adapter;
        this.history = history;
        this.source = source;
        this.media = media;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
        if (multiple) {
            // Labels are filled in list order, so the row position the dialog reports is the
            // option's index in qualities. For example, with three options, a click on the third
            // row reports position 2, which is qualities.get(2).
            CharSequence[] labels = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                labels[i] = qualities.get(i).label;
            }
            // The dialog is built on the activity that adapter.outer holds, themed with
            // MyAlertDialogTheme.
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.outer, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.select_qualities);
            builder.setCancelable(true);
            builder.setItems(labels, choices(qualities));
            builder.show();
        } else {
            // startPlayback takes the title and episode id from history when it is non-null, and
            // otherwise from media and source.
            AnimeDetailsActivity.startPlayback(adapter.outer, qualities.get(0).url, history, source, media);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(adapter.outer, "Error", Toast.LENGTH_SHORT).show();
    }

    // The list's click listener; AnimeSourceHolder hands itself to its own StreamChoiceListener constructor.
    protected DialogInterface.OnClickListener choices(ArrayList<QualityOption> qualities) {
        return new StreamChoiceListener(this, qualities, history, source, media);
    }
}
