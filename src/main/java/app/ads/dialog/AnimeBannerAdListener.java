/*
 * AppLovin MAX banner listener for the anime details screen whose callbacks, load and display
 * failures included, all do nothing. The constructor accepts the activity but keeps no reference
 * to it, so this listener cannot change the screen or its banner container.
 */
package app.ads.dialog;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

public class AnimeBannerAdListener implements MaxAdViewAdListener {
    public AnimeBannerAdListener(AnimeDetailsActivity activity) {
    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String unitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
