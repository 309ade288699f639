package playerlists;

import app.ui.ConnectionDialogs;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/** Unity ads listener for the player ad source: plays the media when an ad finishes, shows the ads-failed dialog on error. */
public class PlayerUnityListener implements IUnityAdsListener {
    public final PlayerAdSource source;
    public final Media media;

    public PlayerUnityListener(PlayerAdSource source, Media media) {
        this.source = source;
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
        ((EasyPlexMainPlayer) source.player).loadMedia(media);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        ConnectionDialogs.showAdsFailedDialog(source.context);
    }
}
