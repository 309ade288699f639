package adhelper;

import android.net.Uri;

import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import adevents.AdEvent;
import app.player.support.AdEventHandler;
import app.tasks.TaskRunnable;
import player.controller.PlayerController;

// Runs the player's mid-roll ads through IMA: an ad call readies an ads loader for the settings' ad tag, a show pauses playback and plays the ad, which resumes playback once all its ads completed.
public final class AdHelper {

    public final EasyPlexMainPlayer player;
    // A LiveAdPolicy or VodAdPolicy when the stream places its own ads; null for position-driven mid-rolls.
    public Object adSource;
    // The playback position in ms the readied ad is meant for.
    public long adTime;
    // Set for a premium user's playback: no more mid-roll ads.
    public boolean released;
    // The ads loader of the readied mid-roll; AdEventHandler keeps the controller's flags while its ad plays.
    public ImaAdsLoader imaAdsLoader;

    public AdHelper(EasyPlexMainPlayer player) {
        this.player = player;
    }

    // The mid-roll plan of the server's settings: each position is shown there and requested RANGE_MS before.
    public static adscheduler.AdScheduler schedule(AdHelper helper, String positions) {
        // A null or blank list gives no slots. Positions are whole seconds separated by commas,
        // e.g. "60, 300".
        String[] parts = positions == null || positions.trim().isEmpty() ? new String[0] : positions.split(",");
        long[] adTimes = new long[parts.length];
        long[] requestTimes = new long[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // The seconds become ms: "60, 300" gives ads at 60000 and 300000. A part that is no
            // number, or an empty part as in "60,,300", throws NumberFormatException.
            adTimes[i] = Long.parseLong(parts[i].trim()) * 1000L;
            // The request comes RANGE_MS before its ad, clamped at 0: 60000 is requested at 55000,
            // and an ad at 3000 from the start.
            requestTimes[i] = Math.max(0, adTimes[i] - adscheduler.AdScheduler.RANGE_MS);
        }
        return new adscheduler.AdScheduler(helper, requestTimes, adTimes);
    }

    public void setAdTime(long adTime) {
        this.adTime = adTime;
    }

    public void release() {
        released = true;
    }

    // Frees the ads loader when the player goes.
    public void releaseLoader() {
        if (imaAdsLoader != null) {
            new TaskRunnable(imaAdsLoader).run();
            // Cleared so that a second call finds nothing to free.
            imaAdsLoader = null;
        }
    }

    public void onEvent(AdEvent event) {
        // Once released, no ad is readied and none is shown.
        if (released) {
            return;
        }
        String adTag = player.settingsManager.getSettings().getVideoAdUrl();
        switch (event) {
            case MAKE_AD_CALL:
                if (adTag == null || adTag.isEmpty()) {
                    return;
                }
                // Any earlier loader is freed before the new one takes its place.
                releaseLoader();
                AdEventHandler flags = new AdEventHandler(player);
                imaAdsLoader = new ImaAdsLoader.Builder(player).setAdEventListener(adEvent -> {
                    flags.onAdEvent(adEvent);
                    // Playback goes on where it stopped once the ad is over.
                    if (adEvent.getType() == AdEventType.ALL_ADS_COMPLETED) {
                        player.setInterstitialShowing(false);
                        ((PlayerController) player.getPlayerController()).setPlaying(true);
                    }
                }).buildForAdTag(Uri.parse(adTag));
                // This is set as soon as the loader is built, before any ad has loaded.
                player.adsLoaded = true;
                return;
            case SHOW_ADS:
                // A show without a readied loader does nothing.
                if (imaAdsLoader == null) {
                    return;
                }
                // Playback pauses before the ad starts. The ALL_ADS_COMPLETED branch of the
                // listener undoes both steps.
                player.setInterstitialShowing(true);
                ((PlayerController) player.getPlayerController()).setPlaying(false);
                imaAdsLoader.start();
                return;
        }
    }

}
