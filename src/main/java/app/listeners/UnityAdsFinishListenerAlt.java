/*
 * Unity Ads listener for one episode through the player presenter. Whatever the finish state, the
 * end of the ad plays the stored item at its position. An error shows the ads-failed dialog
 * instead of playing. Ready and start events are ignored.
 */
package app.listeners;

import android.content.Context;

import app.ui.ConnectionDialogs;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.episodes.EpisodeItem;

public class UnityAdsFinishListenerAlt implements IUnityAdsListener {
    public final PlayerHost.PlayerPresenter owner;
    public final EpisodeItem item;
    public final int position;
    public final Context context;

    public UnityAdsFinishListenerAlt(PlayerHost.PlayerPresenter owner, EpisodeItem item, int position, Context context) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.context = context;
    }

    @Override public void onUnityAdsReady(String s) { }
    @Override public void onUnityAdsStart(String s) { }

    @Override public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
        ConnectionDialogs.showAdsFailedDialog(context);
    }

    /**
     * Neither the finish state nor the placement id is checked before playback.
     */
    @Override public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        owner.playItem(item, position, context);
    }
}
