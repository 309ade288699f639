package playerlists;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/** Appodeal interstitial callbacks for the player ad source: shows the ad once loaded, plays the media when it closes. */
public class PlayerAppodealListener implements InterstitialCallbacks {
    public final PlayerAdSource source;
    public final Media media;

    public PlayerAppodealListener(PlayerAdSource source, Media media) {
        this.source = source;
        this.media = media;
    }

    /**
     * Shows the interstitial as soon as it loads; the context must be the player activity.
     */
    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        Appodeal.show((EasyPlexMainPlayer) source.context, 3);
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
        ((EasyPlexMainPlayer) source.player).loadMedia(media);
    }

    @Override
    public void onInterstitialExpired() {
    }
}
