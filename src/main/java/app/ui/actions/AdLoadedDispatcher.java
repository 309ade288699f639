package app.ui.actions;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

/**
 * Shared {@link OnAdLoaded#adLoaded(String, com.appnext.core.AppnextAdCreativeType)} callback;
 * each kind only reads a static field of the class it belongs to, which triggers
 * that class's initialisation.
 */
public final class AdLoadedDispatcher implements OnAdLoaded {
    @Override
    public final void adLoaded(String placementID, AppnextAdCreativeType adCreativeType) {
        // Only kind 0 has a case. Kind 1 and any other value read the player's static field. The
        // placement ID and creative type are ignored.
        switch (kind) {
            case 0: { int classInit = LatestEpisodesDialogs.LatestEpisodesHandler.CLASS_INIT; break; }
            default: { int classInit = EasyPlexMainPlayer.PLAYER_STATE; break; }
        }
    }


    public final int kind;
    public AdLoadedDispatcher(int kind) { this.kind = kind; }

    /**
     * Shared instances. These two constants cover both branches of the switch.
     */
    public static final AdLoadedDispatcher LOADED_KIND_0 = new AdLoadedDispatcher(0);
    public static final AdLoadedDispatcher LOADED_KIND_1 = new AdLoadedDispatcher(1);
}
