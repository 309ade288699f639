/*
 * Shows an Appodeal interstitial as soon as it loads and, when the ad closes, starts playback of
 * the stored media through ListAdSource.playMedia. The failure, expiry and click callbacks do
 * nothing.
 */
package app.listeners;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

public class InterstitialAdListener implements InterstitialCallbacks {
    public final Media media;
    public final ListAdSource listAdSource;

    public InterstitialAdListener(ListAdSource listAdSource, Media media) {
        this.listAdSource = listAdSource;
        this.media = media;

    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        // The source's context must be an EasyPlexMainPlayer for this cast to succeed.
        Appodeal.show((EasyPlexMainPlayer) this.listAdSource.context, Appodeal.INTERSTITIAL);
    }

    @Override
    public void onInterstitialFailedToLoad() {
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialClosed() {
        // Playback waits for the ad to close, so a failed load or show never starts it from here.
        ListAdSource.playMedia(this.listAdSource, this.media);
    }

    @Override
    public void onInterstitialExpired() {
    }

    @Override
    public void onInterstitialShowFailed() {

    }

}
