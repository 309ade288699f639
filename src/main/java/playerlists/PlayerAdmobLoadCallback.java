package playerlists;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/** AdMob interstitial load callback for the player ad source: shows the ad, plays the media once it is dismissed. */
public class PlayerAdmobLoadCallback extends InterstitialAdLoadCallback {
    public final PlayerAdSource source;
    public final Media media;

    public PlayerAdmobLoadCallback(PlayerAdSource source, Media media) {
        this.source = source;
        this.media = media;
    }

    /**
     * Shows the loaded ad in the player activity; the media plays once the ad is dismissed.
     */
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        interstitialAd.show((EasyPlexMainPlayer) source.context);
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                ((EasyPlexMainPlayer) source.player).loadMedia(media);
            }
        });
    }

    /**
     * A failed load plays nothing.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
