package app.ads.dialog;

import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

/**
 * Load and error events are ignored. The activity argument is not kept.
 */
public class AnimeDetailsAdListener implements dg.l_2 {
    public AnimeDetailsAdListener(AnimeDetailsActivity activity) {
    }

    @Override
    public void onAdLoad(String placementID) {

    }

    @Override
    public void onError(String s, fg.a_2 error) {

    }

}
