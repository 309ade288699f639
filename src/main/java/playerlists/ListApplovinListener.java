package playerlists;

import app.listeners.ListAdSource;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.najlepsieonlinefilmy.data.local.entity.Media;

/** AppLovin interstitial listener for a list row: plays the media once the ad is hidden. */
public class ListApplovinListener implements MaxAdListener {
    public final ListAdSource.ListAdSourceKeys holder;
    public final Media media;

    public ListApplovinListener(ListAdSource.ListAdSourceKeys holder, Media media) {
        this.holder = holder;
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
        ListAdSource.playMedia(holder.owner, media);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
