package adhelper;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import adevents.AdEvent;
import player.controller.PlayerController;
import playerui.PlayerAdLoader;

// Runs the player's mid-roll ads: readies an interstitial when asked for an ad call and shows it, pausing playback, when asked to show.
public final class AdHelper {

    public final EasyPlexMainPlayer player;
    // A LiveAdPolicy or VodAdPolicy when the stream places its own ads; null for position-driven mid-rolls.
    public Object adSource;
    // The playback position in ms the readied ad is meant for.
    public long adTime;
    // Set for a premium user's playback: no more mid-roll ads.
    public boolean released;

    public AdHelper(EasyPlexMainPlayer player) {
        this.player = player;
    }

    public void setAdTime(long adTime) {
        this.adTime = adTime;
    }

    public void release() {
        released = true;
    }

    public void onEvent(AdEvent event) {
        if (released) {
            return;
        }
        switch (event) {
            case MAKE_AD_CALL:
                PlayerAdLoader.preload(player.settingsManager, player, Appodeal.INTERSTITIAL);
                return;
            case SHOW_ADS:
                final PlayerController controller = (PlayerController) player.getPlayerController();
                player.setInterstitialShowing(true);
                controller.setPlaying(false);
                // Playback goes on where it stopped once the ad is gone, shown or not.
                Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                    @Override
                    public void onInterstitialLoaded(boolean isPrecache) {
                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                    }

                    @Override
                    public void onInterstitialShown() {
                    }

                    @Override
                    public void onInterstitialShowFailed() {
                        player.setInterstitialShowing(false);
                        controller.setPlaying(true);
                    }

                    @Override
                    public void onInterstitialClicked() {
                    }

                    @Override
                    public void onInterstitialClosed() {
                        player.setInterstitialShowing(false);
                        controller.setPlaying(true);
                    }

                    @Override
                    public void onInterstitialExpired() {
                    }
                });
                if (!Appodeal.show(player, Appodeal.INTERSTITIAL)) {
                    player.setInterstitialShowing(false);
                    controller.setPlaying(true);
                }
                return;
        }
    }

}
