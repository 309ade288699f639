/*
 * Vungle load callback that keeps nothing from its owner argument and ignores both load success
 * and errors.
 */
package app.listeners;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class EmptyAdLoadListener implements LoadAdCallback {
    public EmptyAdLoadListener(InterstitialHelper.InterstitialOwner owner) {
    }

    @Override
    public void onAdLoad(String sourceId) {

    }

    @Override
    public void onError(String sourceId, VungleException error) {

    }


}
