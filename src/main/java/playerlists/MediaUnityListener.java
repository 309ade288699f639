package playerlists;

import app.listeners.InterstitialMediaAdapter;
import app.ui.ConnectionDialogs;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/** Unity ads listener for the player-list host: plays the media when an ad finishes, shows the ads-failed dialog on error. */
public class MediaUnityListener implements IUnityAdsListener {
    public final InterstitialMediaAdapter handler;
    public final Media media;

    public MediaUnityListener(InterstitialMediaAdapter handler, Media media) {
        this.handler = handler;
        this.media = media;
    }

    @Override
    public void onUnityAdsReady(String placementId) {
    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }

    /**
     * finishState is not checked, so skipped and completed ads both play the media.
     */
    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        handler.playMedia(media);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        ConnectionDialogs.showAdsFailedDialog(handler.context);
    }
}
