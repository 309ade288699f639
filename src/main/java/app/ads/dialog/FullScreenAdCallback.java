/*
 * Reacts to a full-screen ad's lifecycle through the AdsManager handler it is given. When the ad
 * closes, it clears the ad held by the handler's outer object and starts loading the next one.
 */
package app.ads.dialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdCallback extends FullScreenContentCallback {

    public final AdsManager.AdsManagerHandler owner;

    public FullScreenAdCallback(AdsManager.AdsManagerHandler holder){
        this.owner = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.outer.admobAd = null;
        owner.outer.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show only clears the ad; unlike a dismissal, it does not start a new load.
        owner.outer.admobAd = null;
    }
}
