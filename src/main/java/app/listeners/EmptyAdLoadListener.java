package app.listeners;

import app.adcallbacks.AdLoadListener;

import app.aderrors.AdError2;

/**
 * Listener whose callbacks do nothing. The owner argument is accepted but not kept.
 */
public class EmptyAdLoadListener implements AdLoadListener {
    public EmptyAdLoadListener(InterstitialHelper.InterstitialOwner owner) {
    }

    @Override
    public void onAdLoad(String sourceId) {

    }

    @Override
    public void onError(String sourceId, AdError2 error) {

    }


}
