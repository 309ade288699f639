package playerlists;

import app.listeners.InterstitialMediaAdapter;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/** Unity show listener for the player-list host; the media is played by its Unity ads listener, so every event is ignored here. */
public class MediaUnityShowListener implements IUnityAdsShowListener {

    public MediaUnityShowListener(InterstitialMediaAdapter owner) {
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
    }
}
