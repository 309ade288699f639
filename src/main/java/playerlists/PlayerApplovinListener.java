package playerlists;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/** AppLovin interstitial listener for a player ad row: plays the media once the ad is hidden. */
public class PlayerApplovinListener implements MaxAdListener {
    public final PlayerAdSource.PlayerAdHandler handler;
    public final Media media;

    public PlayerApplovinListener(PlayerAdSource.PlayerAdHandler handler, Media media) {
        this.handler = handler;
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
        ((EasyPlexMainPlayer) handler.owner.player).loadMedia(media);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
