package playerlists;

import app.listeners.InterstitialMediaAdapter;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/** Appodeal interstitial callbacks for the player-list host: shows the ad once loaded, plays the media when it closes. */
public class MediaAppodealListener implements InterstitialCallbacks {
    public final InterstitialMediaAdapter handler;
    public final Media media;

    public MediaAppodealListener(InterstitialMediaAdapter handler, Media media) {
        this.handler = handler;
        this.media = media;
    }

    /**
     * Shows the interstitial as soon as it loads; the context must be the player activity.
     */
    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        Appodeal.show((EasyPlexMainPlayer) handler.context, 3);
    }

    @Override
    public void onInterstitialFailedToLoad() {
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialShowFailed() {
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialClosed() {
        handler.playMedia(media);
    }

    @Override
    public void onInterstitialExpired() {
    }
}
