/*
 * Vungle play callback that holds the episode to open once an ad is over. It is built from an
 * AdsManager handler, the episode item, its position and a directCall flag.
 */
package app.ads.dialog;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import app.episodes.EpisodeItem;

/**
 * Only the three-argument onAdEnd acts, and an error goes on as it does. Every other callback does
 * nothing, including the one-argument onAdEnd.
 */
public class AdEndHandler implements PlayAdCallback {
    public final AdsManager.AdsManagerHandler handler;
    public final boolean directCall;
    public final EpisodeItem item;
    public final int position;

    public AdEndHandler(AdsManager.AdsManagerHandler handler, boolean directCall, EpisodeItem item, int position) {
        this.handler = handler;
        this.directCall = directCall;
        this.item = item;
        this.position = position;


    }

    @Override
    public void onAdEnd(String placementID, boolean completed, boolean isCTAClicked) {
        // When directCall is true it plays the episode on the handler; otherwise it opens the
        // stream list through AdsManager.showEpisodeStreams with the handler's outer object.
        if (directCall) {
            handler.playEpisode(item, position);
        } else {
            AdsManager.showEpisodeStreams(handler.outer, item, position);
        }
    }

    @Override
    public void onError(String s, VungleException error) {
        // Routing errors here means a failed ad still lets the user reach the episode. The
        // completed and CTA flags passed as false are not read by onAdEnd.
        onAdEnd(s, false, false);
    }

    @Override
    public void onAdClick(String s) {

    }

    @Override
    public void onAdViewed(String s) {

    }


    @Override
    public void onAdStart(String s) {

    }

    @Override
    public void onAdEnd(String placementID) {

    }

    @Override
    public void onAdRewarded(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }

    @Override
    public void creativeId(String creativeId) {

    }
}
