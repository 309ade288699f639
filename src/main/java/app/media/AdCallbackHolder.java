// Carries the anime screen whose Play offers the first episode's sources: AdChooserClickListener 5 goes on with the
// source picked (AnimeUtils.startAnimeStream).
package app.media;

import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

public class AdCallbackHolder {
    /**
     * Holds only the callback; whoever gets this object reaches the anime screen through owner.
     */
    public final AnimeDetailsActivity.ResumeCallback owner;

    public AdCallbackHolder(AnimeDetailsActivity.ResumeCallback owner) {
        this.owner = owner;
    }
}
