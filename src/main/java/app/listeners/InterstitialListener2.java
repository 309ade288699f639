/*
 * Drives an Appodeal interstitial before one media item plays. When the ad loads it is shown over
 * the owner's context, which must be an EasyPlexMainPlayer. A load failure, a show failure and
 * closing the ad each start playback of the media through the owner, so playback follows whether
 * or not the ad appears.
 */
package app.listeners;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

public class InterstitialListener2 implements InterstitialCallbacks {
    public final FeedAdSource.FeedAdSourceKeys owner;
    public final Media media;

    public InterstitialListener2(FeedAdSource.FeedAdSourceKeys owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        // Shows as soon as any load arrives, whether or not it is a precache load.
        Appodeal.show((EasyPlexMainPlayer) owner.owner.context, Appodeal.INTERSTITIAL);
    }

    @Override
    public void onInterstitialFailedToLoad() {
        owner.startPlayback(media);

    }

    @Override
    public void onInterstitialShown() {

    }

    @Override
    public void onInterstitialShowFailed() {
        owner.startPlayback(media);

    }

    @Override
    public void onInterstitialClicked() {

    }

    @Override
    public void onInterstitialClosed() {
        owner.startPlayback(media);

    }

    @Override
    public void onInterstitialExpired() {

    }
}
