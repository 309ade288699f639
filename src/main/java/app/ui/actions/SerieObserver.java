package app.ui.actions;

import com.najlepsieonlinefilmy.data.local.entity.Media;

import app.ui.actions.MediaDetailsController.MediaDetailsCallbacks;

// Play button of a featured series: once the series has loaded, plays it behind the play gate.
public class SerieObserver extends FeaturedGateObserver {

    public SerieObserver(MediaDetailsCallbacks holder) {
        super(holder, "serie");
    }

    @Override
    protected void play(Media media) {
        holder.playSerie(media);
    }
}
