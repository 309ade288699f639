/*
 * Supplies a MaxAdViewAdListener whose callbacks all do nothing, for an ad view that needs a
 * listener attached but whose events need no handling here.
 */
package app.ads.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.najlepsieonlinefilmy.ui.base.BaseActivity;

/** No-op max ad view listener */
public class NoOpMaxAdViewListener implements MaxAdViewAdListener {
    /**
     * The activity argument is ignored and no field is kept, so instances hold no reference to it.
     */
    public NoOpMaxAdViewListener(BaseActivity activity) {}

    @Override
    public void onAdClicked(MaxAd ad) {}

    @Override
    public void onAdCollapsed(MaxAd ad) {}

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {}

    @Override
    public void onAdDisplayed(MaxAd ad) {}

    @Override
    public void onAdExpanded(MaxAd ad) {}

    @Override
    public void onAdHidden(MaxAd ad) {}

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {}

    @Override
    public void onAdLoaded(MaxAd ad) {}
}
