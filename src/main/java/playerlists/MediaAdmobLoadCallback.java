package playerlists;

import app.listeners.InterstitialMediaAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/** AdMob interstitial load callback for the player-list host: shows the ad, plays the media once it is dismissed. */
public class MediaAdmobLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialMediaAdapter handler;
    public final Media media;

    public MediaAdmobLoadCallback(InterstitialMediaAdapter handler, Media media) {
        this.handler = handler;
        this.media = media;
    }

    /**
     * Shows the loaded ad in the player activity; the media plays once the ad is dismissed.
     */
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        interstitialAd.show((EasyPlexMainPlayer) handler.context);
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                handler.playMedia(media);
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
