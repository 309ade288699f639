package app.ads.dialog;

import app.ads.dialog.AdsManager.AdsManagerHandler;

public class AdLoadCallback implements dg.l_2 {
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
    public void onError(String ad, fg.a_2 error) {
        // Unused callback
    }
}
