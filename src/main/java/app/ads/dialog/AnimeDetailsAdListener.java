/*
 * Vungle load callback for the anime details screen: both a successful load and an error are
 * ignored, and the activity passed to the constructor is not kept.
 */
package app.ads.dialog;

import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class AnimeDetailsAdListener implements LoadAdCallback {
    public AnimeDetailsAdListener(AnimeDetailsActivity activity) {
    }

    @Override
    public void onAdLoad(String placementID) {

    }

    @Override
    public void onError(String s, VungleException error) {

    }

}
