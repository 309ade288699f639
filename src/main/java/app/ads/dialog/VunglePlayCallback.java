package app.ads.dialog;

import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

import app.ui.actions.VunglePlayRelay;

/** Vungle play callback of the anime details banner and interstitial; the screen stays as it was, so every event is ignored. */
public class VunglePlayCallback extends VunglePlayRelay {

    /**
     * Only NEVER is passed, with no action, so nothing is set to run; the activity is not kept.
     */
    public VunglePlayCallback(AnimeDetailsActivity activity) {
        super(null, NEVER);
    }
}
