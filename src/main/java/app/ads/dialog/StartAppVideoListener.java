package app.ads.dialog;

import app.episodes.EpisodeItem;
import app.ui.actions.VideoRewardRelay;

/**
 * Reward listener of the episode ads, shared by StartApp (kind 0, a completed video) and AdMob
 * (kind 1, an earned reward); either way the episode goes on.
 */
public final class StartAppVideoListener extends VideoRewardRelay {
    public final AdsManager.AdsManagerHandler handler;
    public final boolean directCall;
    public final EpisodeItem item;
    public final int position;
    // 0: StartApp video listener, 1: AdMob reward listener.
    public final int kind;

    public StartAppVideoListener(AdsManager.AdsManagerHandler handler, boolean directCall, EpisodeItem item, int position, int kind) {
        // With directCall the episode plays at once; otherwise its streams are shown.
        super(() -> {
            if (directCall) {
                handler.playEpisode(item, position);
            } else {
                // handler.outer is passed on with the same item and position.
                AdsManager.showEpisodeStreams(handler.outer, item, position);
            }
        });
        this.handler = handler;
        this.directCall = directCall;
        this.item = item;
        this.position = position;
        // The action passed to super does not depend on kind, so both ad kinds continue the
        // episode the same way.
        this.kind = kind;
    }
}
