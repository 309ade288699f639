// Relays a Unity show listener to an action: run once the ad completes, whatever its completion state; the other events are ignored.
package app.ui.actions;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityShowRelay implements IUnityAdsShowListener {

    private final Runnable onComplete;

    public UnityShowRelay(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        onComplete.run();
    }
}
