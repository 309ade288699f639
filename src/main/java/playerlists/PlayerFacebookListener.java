package playerlists;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/** Audience Network interstitial listener for the player ad source: shows the ad once loaded, plays the media when dismissed. */
public class PlayerFacebookListener implements InterstitialAdListener {
    public final PlayerAdSource source;
    public final InterstitialAd ad;
    public final Media media;

    public PlayerFacebookListener(PlayerAdSource source, InterstitialAd ad, Media media) {
        this.source = source;
        this.ad = ad;
        this.media = media;
    }

    /**
     * Shows the captured interstitial once it has loaded.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        this.ad.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        ((EasyPlexMainPlayer) source.player).loadMedia(media);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
}
