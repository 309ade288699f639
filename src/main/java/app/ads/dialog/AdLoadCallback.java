/*
 * Supplies a load callback that ignores the handler passed to its constructor and does nothing
 * when an ad loads or fails.
 */
package app.ads.dialog;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

import app.ads.dialog.AdsManager.AdsManagerHandler;

public class AdLoadCallback implements LoadAdCallback {
    public AdLoadCallback(AdsManagerHandler handler) {
    }

    @Override
    public void onAdLoad(String ad) {
        // Unused callback
    }

    @Override
    public void onError(String ad, VungleException error) {
        // Unused callback
    }
}
