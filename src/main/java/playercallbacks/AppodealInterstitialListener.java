package playercallbacks;

import com.appodeal.ads.InterstitialCallbacks;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

// Appodeal interstitial callbacks before the next title: once the ad is closed, or failed to show, the player goes on to the title.
public final class AppodealInterstitialListener implements InterstitialCallbacks {

    public final EasyPlexMainPlayer player;
    public final Media media;

    public AppodealInterstitialListener(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
    }

    @Override
    public void onInterstitialFailedToLoad() {
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialShowFailed() {
        player.loadNextMedia(media);
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialClosed() {
        player.loadNextMedia(media);
    }

    @Override
    public void onInterstitialExpired() {
    }

}
