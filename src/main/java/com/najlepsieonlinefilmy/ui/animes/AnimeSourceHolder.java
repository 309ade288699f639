// Told the qualities of a history episode's resolved link on the anime details screen: several are offered in a list, one plays.
package com.najlepsieonlinefilmy.ui.animes;

import android.content.DialogInterface;

import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.ArrayList;

import app.ads.dialog.StreamChoiceListener;
import quality.QualityOption;
import resolver.LinkResolver;
import resources.ResourceState;

// The same as AnimeAdapterHolder, but its list hands StreamChoiceListener this holder.
public class AnimeSourceHolder extends AnimeAdapterHolder implements LinkResolver.QualityChoiceListener {
    // The same callback as adapter, under the name that this holder's listeners read.
    public final AnimeDetailsActivity.ResumeCallback wrapper;

    /**
     * wrapper is stored here as well as passed up, so listeners built from this holder can read it
     * under this name.
     */
    public AnimeSourceHolder(AnimeDetailsActivity.ResumeCallback wrapper, History history, ResourceState source, Media media) {
        super(wrapper, history, source, media);
        this.wrapper = wrapper;
    }

    @Override
    protected DialogInterface.OnClickListener choices(ArrayList<QualityOption> qualities) {
        // Every quality list gets a new StreamChoiceListener over this holder and the same
        // history, source and media, so a pick applies to that episode.
        return new StreamChoiceListener(this, qualities, history, source, media);
    }
}
