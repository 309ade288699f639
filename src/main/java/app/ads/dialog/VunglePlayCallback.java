package app.ads.dialog;

import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

/** Vungle play callback of the anime details banner and interstitial; the screen stays as it was, so every event is ignored. */
public class VunglePlayCallback implements dg.n_2 {

    public VunglePlayCallback(AnimeDetailsActivity activity) {
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onError(String placementId, fg.a_2 exception) {
    }
}
