package playerlists;

import app.listeners.InterstitialMediaAdapter;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.najlepsieonlinefilmy.data.local.entity.Media;

/** AppLovin interstitial listener for a player-list row: plays the media once the ad is hidden. */
public class MediaApplovinListener implements MaxAdListener {
    public final InterstitialMediaAdapter.MediaViewHolder source;
    public final Media media;

    public MediaApplovinListener(InterstitialMediaAdapter.MediaViewHolder source, Media media) {
        this.source = source;
        this.media = media;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    /**
     * Only hiding the ad plays the media.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        source.adapter.playMedia(media);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
