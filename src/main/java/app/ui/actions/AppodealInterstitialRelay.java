// Relays an Appodeal interstitial to an action: either the ad is shown on the player once loaded and the action runs when it closes or fails to load or show, or the action runs when it closes or fails to show.
package app.ui.actions;

import android.content.Context;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import java.util.function.Supplier;

/**
 * A null player marks the second mode: load events then neither show the ad nor run the action.
 */
public class AppodealInterstitialRelay implements InterstitialCallbacks {

    private final Supplier<Context> player;
    private final Runnable onClosed;

    /** Shows the ad once loaded on the context read then, which must be the player activity; the action runs when it closes or fails to load or show. */
    public AppodealInterstitialRelay(Supplier<Context> player, Runnable onClosed) {
        this.player = player;
        this.onClosed = onClosed;
    }

    /** The ad is shown elsewhere; the action runs when it closes or fails to show. */
    public AppodealInterstitialRelay(Runnable onClosedOrShowFailed) {
        this(null, onClosedOrShowFailed);
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
        if (player != null) {
            // The cast requires the supplier to return the player activity when the ad loads.
            Appodeal.show((EasyPlexMainPlayer) player.get(), Appodeal.INTERSTITIAL);
        }
    }

    @Override
    public void onInterstitialFailedToLoad() {
        // Only in player mode does a failed load run the action; without a player it runs nothing.
        if (player != null) {
            onClosed.run();
        }
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialShowFailed() {
        // Runs in both modes, so the action follows whether the ad closes or fails to show.
        onClosed.run();
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialClosed() {
        onClosed.run();
    }

    @Override
    public void onInterstitialExpired() {
    }
}
