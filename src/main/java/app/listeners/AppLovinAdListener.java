/*
 * Listens to an AppLovin MAX ad shown before one media item in a list row. Only the hidden event
 * acts: it starts playback of that media through the row's adapter. The other load, display and
 * click events take no action.
 */
package app.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.najlepsieonlinefilmy.data.local.entity.Media;

public class AppLovinAdListener implements MaxAdListener {
    public final InterstitialMediaAdapter.MediaViewHolder owner;
    public final Media media;

    public AppLovinAdListener(InterstitialMediaAdapter.MediaViewHolder owner, Media media) {
        this.owner = owner;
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

    @Override
    public void onAdHidden(MaxAd ad) {
        owner.adapter.playMedia(media);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
