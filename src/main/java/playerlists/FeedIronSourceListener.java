package playerlists;

import app.listeners.FeedAdSource;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/** IronSource interstitial listener for a feed row: shows the ad when ready, plays the media when it closes. */
public class FeedIronSourceListener implements InterstitialListener {
    public final FeedAdSource.FeedAdSourceKeys holder;
    public final Media media;

    public FeedIronSourceListener(FeedAdSource.FeedAdSourceKeys holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    /**
     * Shows the interstitial as soon as it is ready.
     */
    @Override
    public void onInterstitialAdReady() {
        IronSource.showInterstitial(holder.owner.settings.getSettings().getIronsourceInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        ((EasyPlexMainPlayer) holder.owner.player).loadMedia(media);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdClicked() {
    }
}
