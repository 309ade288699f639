// Told the qualities of a history episode's link on the serie details screen (link loader): several are offered in a list, one plays.
package com.najlepsieonlinefilmy.ui.seriedetails;

import android.content.DialogInterface;

import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.ArrayList;

import app.ads.dialog.StreamChoiceListener;
import extractor.AdCallbackOwner;
import quality.QualityOption;
import resources.ResourceState;

// The same as SerieSourceHolder, but its list hands StreamChoiceListener this holder.
public class SerieStreamHolder extends SerieSourceHolder implements AdCallbackOwner.QualityChoiceListener {

    public SerieStreamHolder(SerieDetailsActivity.ResumeCallback inner, History history, ResourceState source, Media media) {
        super(inner, history, source, media);
    }

    @Override
    protected DialogInterface.OnClickListener choices(ArrayList<QualityOption> qualities) {
        // Java picks the constructor overload by the static type of this, which here is
        // SerieStreamHolder; without this override the base method's call would be used.
        return new StreamChoiceListener(this, source, qualities, history, media);
    }
}
