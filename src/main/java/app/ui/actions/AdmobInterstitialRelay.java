// Relays an AdMob interstitial load: shows the loaded ad in the player activity and runs an action once it is dismissed; a failed load runs nothing.
package app.ui.actions;

import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import java.util.function.Supplier;

/**
 * Only a loaded ad is shown; onAdFailedToLoad is empty, so a failed load never runs the dismiss
 * action.
 */
public class AdmobInterstitialRelay extends InterstitialAdLoadCallback {

    private final Supplier<Context> player;
    private final Runnable onDismissed;

    /** The context, read when the ad has loaded, must be the player activity. */
    public AdmobInterstitialRelay(Supplier<Context> player, Runnable onDismissed) {
        this.player = player;
        this.onDismissed = onDismissed;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The cast throws ClassCastException unless the supplier returns the player activity at
        // the moment the ad loads.
        interstitialAd.show((EasyPlexMainPlayer) player.get());
        // Only a dismissal of this ad runs the action.
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onDismissed.run();
            }
        });
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
