package playerlists;

import app.listeners.FeedAdSource;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/** AppLovin interstitial listener for a feed row: plays the media once the ad is hidden. */
public class FeedApplovinListener implements MaxAdListener {
    public final FeedAdSource.FeedAdSourceKeys holder;
    public final Media media;

    public FeedApplovinListener(FeedAdSource.FeedAdSourceKeys holder, Media media) {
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
        ((EasyPlexMainPlayer) holder.owner.player).loadMedia(media);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
