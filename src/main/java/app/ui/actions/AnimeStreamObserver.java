package app.ui.actions;

import com.najlepsieonlinefilmy.data.local.entity.Media;

import app.ui.actions.MediaDetailsController.MediaDetailsCallbacks;

// Play button of a featured anime: once the anime has loaded, plays it behind the play gate.
public class AnimeStreamObserver extends FeaturedGateObserver {

    public AnimeStreamObserver(MediaDetailsCallbacks holder) {
        super(holder, "anime");
    }

    @Override
    protected void play(Media media) {
        holder.playAnime(media);
    }
}
