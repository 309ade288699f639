/*
 * Handles StartApp load results for the ads manager. A received ad is shown at once through the
 * outer manager's startAppAd, and a failed load shows the ads-failed dialog in the outer context.
 */
package app.ads.dialog;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import app.ui.ConnectionDialogs;

public class StartAppAdListener implements AdEventListener {
    public final AdsManager.AdsManagerHandler owner;

    public StartAppAdListener(AdsManager.AdsManagerHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        ConnectionDialogs.showAdsFailedDialog(this.owner.outer.context);
    }

    @Override
    public void onReceiveAd(Ad ad) {
        this.owner.outer.startAppAd.showAd();
    }
}
