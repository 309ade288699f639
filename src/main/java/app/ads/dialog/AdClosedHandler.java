/*
 * Appnext ad-closed callback that continues to an episode after an ad, for one of two owner types;
 * which constructor ran sets kind. When the ad closes, directCall picks between starting the
 * episode on the owner and loading the episode's streams through the owner's outer object. The
 * item and position pass through unchanged.
 */
package app.ads.dialog;

import com.appnext.core.callbacks.OnAdClosed;
import series.DetailAdSource;
import app.episodes.EpisodeItem;

public final class AdClosedHandler implements OnAdClosed {
    // 0: owner is an AdsManager.AdsManagerHandler, 1: owner is a DetailAdSource.DetailAdSourceKeys
    public final int kind;

    /**
     * Stored as Object and cast back in onAdClosed according to kind. Each constructor sets kind
     * to match the owner type it accepts, which keeps these casts valid.
     */
    public final Object owner;
    public final boolean directCall;
    public final EpisodeItem item;
    public final int position;

    public AdClosedHandler(AdsManager.AdsManagerHandler handler, boolean directCall, EpisodeItem item, int position) {
        this.kind = 0;
        this.owner = handler;
        this.directCall = directCall;
        this.item = item;
        this.position = position;
    }

    public AdClosedHandler(DetailAdSource.DetailAdSourceKeys handler, boolean directCall, EpisodeItem item, int position) {
        this.kind = 1;
        this.owner = handler;
        this.directCall = directCall;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onAdClosed() {
        switch (this.kind) {
            case 0:
                handleAppnextAdClosed((AdsManager.AdsManagerHandler) this.owner, this.directCall, this.item, this.position);
                return;
            default:
                handleAppnextAdClosed((DetailAdSource.DetailAdSourceKeys) this.owner, this.directCall, this.item, this.position);
                return;
        }
    }

    private static void handleAppnextAdClosed(AdsManager.AdsManagerHandler handler, boolean directCall, EpisodeItem item, int position) {
        if (directCall) {
            handler.playEpisode(item, position);
        } else {
            AdsManager.showEpisodeStreams(handler.outer, item, position);
        }
    }

    /**
     * Makes the same decision as the AdsManager overload, using the DetailAdSource calls
     * startEpisode and loadEpisodeStreams instead.
     */
    private static void handleAppnextAdClosed(DetailAdSource.DetailAdSourceKeys source, boolean directCall, EpisodeItem item, int position) {
        if (directCall) {
            source.startEpisode(item, position);
        } else {
            DetailAdSource.loadEpisodeStreams(source.outer, item, position);
        }
    }
}
