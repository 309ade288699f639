/*
 * Handles the result of loading an interstitial for a ListAdSource. On success it stores the ad on
 * the owner and shows it over the owner's activity, which must be an EasyPlexMainPlayer. On
 * failure it clears the stored ad.
 */
package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

public class AdLoadCallback extends InterstitialAdLoadCallback {
    public final ListAdSource owner;
    public final Media media;

    public AdLoadCallback(ListAdSource owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAd ad = interstitialAd;
        owner.interstitialAd = ad;
        ad.show((EasyPlexMainPlayer) owner.activity);
        // The content callback is attached after show() and receives this instance, so it can
        // reach both owner and media.
        ad.setFullScreenContentCallback(new InterstitialContentCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {

        owner.interstitialAd = null;
    }
}
