package playerlists;

import app.listeners.ListAdSource;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.najlepsieonlinefilmy.data.local.entity.Media;

/** IronSource interstitial listener for the list source: shows the ad when ready, plays the media when it closes. */
public class ListIronSourceListener implements InterstitialListener {
    public final ListAdSource source;
    public final Media media;

    public ListIronSourceListener(ListAdSource source, Media media) {
        this.source = source;
        this.media = media;
    }

    /**
     * Shows the interstitial as soon as it is ready.
     */
    @Override
    public void onInterstitialAdReady() {
        IronSource.showInterstitial(source.settings.getSettings().getIronsourceInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        ListAdSource.playMedia(source, media);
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
