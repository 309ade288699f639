/*
 * Forwards Google IMA ad events for one PlayerBinding to the PlayerController behind its player
 * view. LOADED passes TRUE to the ended field's g and the ad's skippable flag to pipEnabled's g.
 * ALL_ADS_COMPLETED passes FALSE to both, but only while the binding's adsLoaded flag is set. Any
 * other event type returns without touching the controller.
 */
package app.player.support;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import player.controller.PlayerController;
import controls.PlayerControls;
import playerui.PlayerBinding;

import java.util.Objects;

public final class AdEventHandler implements AdEvent.AdEventListener {
    public final PlayerBinding host;

    public AdEventHandler(PlayerBinding playerBinding) {
        this.host = playerBinding;
    }

    @Override
    public final void onAdEvent(com.google.ads.interactivemedia.v3.api.AdEvent adEvent) {
        PlayerBinding playerBinding = this.host;
        // A null binding throws NullPointerException here, on the first event, before the event
        // type is read.
        Objects.requireNonNull(playerBinding);
        switch (adEvent.getType()) {
            case LOADED:
                PlayerControls playerController = playerBinding.player.playerView.getPlayerController();
                boolean isSkippable = adEvent.getAd().isSkippable();
                // The cast needs getPlayerController to return a PlayerController; any other
                // PlayerControls implementation throws ClassCastException.
                PlayerController playerController2 = (PlayerController) playerController;
                playerController2.ended.g(Boolean.TRUE);
                playerController2.pipEnabled.g(isSkippable);
                return;
            case ALL_ADS_COMPLETED:
                if (playerBinding.adsLoaded) {
                    PlayerController playerController3 = (PlayerController) playerBinding.player.playerView.getPlayerController();
                    androidx.databinding.ObservableField<Boolean> jVar = playerController3.ended;
                    Boolean bool = Boolean.FALSE;
                    jVar.g(bool);
                    playerController3.pipEnabled.g(bool);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
