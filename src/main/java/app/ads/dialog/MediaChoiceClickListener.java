/*
 * Click handler that starts in-app playback of one chosen quality and then hides the dialog it
 * sits in. One of four constructors fixes kind to record which holder type target holds. onClick
 * casts target back to that type and reaches the activity through the holder's chain of fields. It
 * then passes the chosen quality's url, together with history, source and media, to the anime or
 * series details activity's startPlayback. position indexes items, so items must hold
 * QualityOption objects and position must be in range when the click arrives.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.view.View;

import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.animes.AnimeAdapterHolder;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.najlepsieonlinefilmy.ui.animes.AnimeSourceHolder;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieSourceHolder;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieStreamHolder;

import resources.ResourceState;
import quality.QualityOption;

import java.util.ArrayList;

public final class MediaChoiceClickListener implements View.OnClickListener {
    /**
     * 0 means an anime adapter holder, 1 an anime source holder, 2 a series stream holder and 3 a
     * series source holder. Only the constructors set it, so it always matches target's runtime
     * type.
     */
    public final int               kind;
    public final Object            target;
    /**
     * Raw list read by index; the element at position is cast to QualityOption, so any other
     * element type fails with ClassCastException at click time.
     */
    public final ArrayList         items;
    public final int               position;
    public final History           history;
    public final ResourceState     source;
    public final Media             media;
    public final Dialog            dialog;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                AnimeAdapterHolder animeAdapterHolder = (AnimeAdapterHolder) this.target;
                ArrayList arrayList = this.items;
                // An out-of-range position throws IndexOutOfBoundsException here, before playback
                // starts or the dialog is hidden.
                QualityOption chosenQuality = (QualityOption) arrayList.get(this.position);
                History history = this.history;
                ResourceState source = this.source;
                Media media = this.media;
                Dialog dialog = this.dialog;
                AnimeDetailsActivity.startPlayback(animeAdapterHolder.adapter.outer, chosenQuality.url, history, source, media);
                // hide() only makes the dialog invisible; unlike dismiss(), it stays attached and
                // can be shown again.
                dialog.hide();
                return;
            }
            case 1: {
                AnimeSourceHolder animeSourceHolder = (AnimeSourceHolder) this.target;
                ArrayList arrayList = this.items;
                QualityOption chosenQuality = (QualityOption) arrayList.get(this.position);
                History history = this.history;
                ResourceState source = this.source;
                Media media = this.media;
                Dialog dialog = this.dialog;
                // Same flow as kind 0; only the path to the activity differs, going through the
                // source holder's wrapper.
                AnimeDetailsActivity.startPlayback(animeSourceHolder.wrapper.outer, chosenQuality.url, history, source, media);
                dialog.hide();
                return;
            }
            case 2: {
                SerieStreamHolder serieStreamHolder = (SerieStreamHolder) this.target;
                ArrayList arrayList = this.items;
                QualityOption chosenQuality = (QualityOption) arrayList.get(this.position);
                History history = this.history;
                ResourceState source = this.source;
                Media media = this.media;
                Dialog dialog = this.dialog;
                // Series kinds call SerieDetailsActivity.startPlayback instead, reaching the
                // activity through the holder's inner field.
                SerieDetailsActivity.startPlayback(serieStreamHolder.inner.outer, chosenQuality.url, history, source, media);
                dialog.hide();
                return;
            }
            default: {
                // Reached for kind 3, and for any other value, though no constructor produces one.
                SerieSourceHolder serieSourceHolder = (SerieSourceHolder) this.target;
                ArrayList arrayList = this.items;
                QualityOption chosenQuality = (QualityOption) arrayList.get(this.position);
                History history = this.history;
                ResourceState source = this.source;
                Media media = this.media;
                Dialog dialog = this.dialog;
                SerieDetailsActivity.startPlayback(serieSourceHolder.inner.outer, chosenQuality.url, history, source, media);
                dialog.hide();
                return;
            }
        }
    }

    /**
     * All four constructors store the same arguments and differ only in holder type and recorded
     * kind, so the overload chosen at compile time decides which branch runs on click.
     */
    public MediaChoiceClickListener(AnimeAdapterHolder animeAdapterHolder, ArrayList arrayList, int i, History history, ResourceState source, Media media, Dialog dialog) {
        this.kind = 0;
        this.target = animeAdapterHolder;
        this.items = arrayList;
        this.position = i;
        this.history = history;
        this.source = source;
        this.media = media;
        this.dialog = dialog;
    }

    public MediaChoiceClickListener(AnimeSourceHolder animeSourceHolder, ArrayList arrayList, int i, History history, ResourceState source, Media media, Dialog dialog) {
        this.kind = 1;
        this.target = animeSourceHolder;
        this.items = arrayList;
        this.position = i;
        this.history = history;
        this.source = source;
        this.media = media;
        this.dialog = dialog;
    }

    public MediaChoiceClickListener(SerieStreamHolder serieStreamHolder, ArrayList arrayList, int i, History history, ResourceState source, Media media, Dialog dialog) {
        this.kind = 2;
        this.target = serieStreamHolder;
        this.items = arrayList;
        this.position = i;
        this.history = history;
        this.source = source;
        this.media = media;
        this.dialog = dialog;
    }

    public MediaChoiceClickListener(SerieSourceHolder serieSourceHolder, ArrayList arrayList, int i, History history, ResourceState source, Media media, Dialog dialog) {
        this.kind = 3;
        this.target = serieSourceHolder;
        this.items = arrayList;
        this.position = i;
        this.history = history;
        this.source = source;
        this.media = media;
        this.dialog = dialog;
    }
}
