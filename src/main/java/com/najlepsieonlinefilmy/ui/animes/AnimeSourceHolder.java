// Told the qualities of a history episode's resolved link on the anime details screen: several are offered in a list, one plays.
package com.najlepsieonlinefilmy.ui.animes;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.ArrayList;

import app.ads.dialog.StreamChoiceListener;
import resolver.LinkResolver;
import quality.QualityOption;
import resources.ResourceState;

public class AnimeSourceHolder implements LinkResolver.QualityChoiceListener {
    public final AnimeDetailsActivity.ResumeCallback wrapper;
    public final History history;
    public final ResourceState source;
    public final Media media;

    public AnimeSourceHolder(AnimeDetailsActivity.ResumeCallback wrapper, History history, ResourceState source, Media media) {
        this.wrapper = wrapper;
        this.history = history;
        this.source = source;
        this.media = media;
    }

    @Override
    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
        if (multiple) {
            CharSequence[] labels = new CharSequence[qualities.size()];
            for (int i = 0; i < qualities.size(); i++) {
                labels[i] = qualities.get(i).label;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(wrapper.outer, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.select_qualities);
            builder.setCancelable(true);
            builder.setItems(labels, new StreamChoiceListener(this, qualities, history, source, media));
            builder.show();
        } else {
            AnimeDetailsActivity.startPlayback(wrapper.outer, qualities.get(0).url, history, source, media);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(wrapper.outer, "Error", Toast.LENGTH_SHORT).show();
    }
}
