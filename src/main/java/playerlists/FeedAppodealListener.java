package playerlists;

import app.listeners.FeedAdSource;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/** Appodeal interstitial callbacks for a feed row: shows the ad once loaded, plays the media when it closes. */
public class FeedAppodealListener implements InterstitialCallbacks {
    public final FeedAdSource.FeedAdSourceKeys holder;
    public final Media media;

    public FeedAppodealListener(FeedAdSource.FeedAdSourceKeys holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    /**
     * Shows the interstitial as soon as it loads; the context must be the player activity.
     */
    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        Appodeal.show((EasyPlexMainPlayer) holder.owner.context, 3);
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
        ((EasyPlexMainPlayer) holder.owner.player).loadMedia(media);
    }

    @Override
    public void onInterstitialExpired() {
    }
}
