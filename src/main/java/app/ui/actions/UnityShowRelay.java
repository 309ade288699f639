// Relays a Unity show listener to an action: run once the ad completes, whatever its completion state or only when completed; the other events are ignored.
package app.ui.actions;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityShowRelay implements IUnityAdsShowListener {

    private final Runnable onComplete;
    private final boolean completedOnly;

    public UnityShowRelay(Runnable onComplete) {
        this(onComplete, false);
    }

    /** With completedOnly a skipped ad runs nothing. */
    public UnityShowRelay(Runnable onComplete, boolean completedOnly) {
        this.onComplete = onComplete;
        this.completedOnly = completedOnly;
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
        // Without completedOnly every completion state runs the action, skipped included; with it
        // only COMPLETED does.
        if (!completedOnly || state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            onComplete.run();
        }
    }
}
