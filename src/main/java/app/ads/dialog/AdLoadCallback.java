package app.ads.dialog;

import app.ads.dialog.AdsManager.AdsManagerHandler;
import app.ads.errors.AdError2;
import app.ads.listeners.AdLoadListener;

public class AdLoadCallback implements AdLoadListener {
    /**
     * The handler argument is not stored, and both callbacks ignore their input.
     */
    public AdLoadCallback(AdsManagerHandler handler) {
    }

    @Override
    public void onAdLoad(String ad) {
        // Unused callback
    }

    @Override
    public void onError(String ad, AdError2 error) {
        // Unused callback
    }
}
