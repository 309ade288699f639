/*
 * Listens to Unity Ads show events and reacts only to completion; the click, start and failure
 * callbacks have empty bodies.
 */
package app.ads.dialog;

import app.episodes.EpisodeItem;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Continues to the episode once the ad has been shown. directCallback decides whether the handler
 * plays it itself or AdsManager.showEpisodeStreams does it through the outer manager.
 */
public class UnityAdsShowListener implements IUnityAdsShowListener {
    public final AdsManager.AdsManagerHandler parent;
    public final boolean directCallback;
    /**
     * Episode handed on to playback, together with position, once the ad completes.
     */
    public final EpisodeItem callback;
    public final int position;

    public UnityAdsShowListener(AdsManager.AdsManagerHandler parent, boolean directCallback, EpisodeItem callback, int position) {
        this.parent = parent;
        this.directCallback = directCallback;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onUnityAdsShowClick(String str) {
    }

    @Override
    public void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // Runs for every completion state, so a skipped ad continues to the episode exactly like a
        // fully watched one.
        if (this.directCallback) {
            this.parent.playEpisode(this.callback, this.position);
        } else {
            AdsManager.showEpisodeStreams(this.parent.outer, this.callback, this.position);
        }
    }

    @Override
    public void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String errorMessage) {
    }

    @Override
    public void onUnityAdsShowStart(String str) {
    }
}
