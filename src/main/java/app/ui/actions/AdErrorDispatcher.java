package app.ui.actions;

import com.appnext.core.callbacks.OnAdError;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import app.ui.AnimeUtils;

/**
 * Shared {@link OnAdError} callback; each kind only reads a static field of the
 * class it belongs to, which triggers that class's initialisation.
 */
public final class AdErrorDispatcher implements OnAdError {
    @Override
    public final void adError(java.lang.String error) {
        // Kinds 0 and 1 have their own cases. Kind 2 and any other value use the default, and the
        // error text is never read.
        switch (kind) {
            case 0: { int classInit = LatestEpisodesDialogs.LatestEpisodesHandler.CLASS_INIT; break; }
            case 1: { int classInit = EasyPlexMainPlayer.PLAYER_STATE; break; }
            default: { int classInit = AnimeUtils.CLASS_INIT; break; }
        }
    }

    public final int kind;

    public AdErrorDispatcher(int kind) { this.kind = kind; }

    /**
     * One shared instance per kind, so callers need not allocate their own.
     */
    public static final AdErrorDispatcher ERROR_KIND_0 = new AdErrorDispatcher(0);

    public static final AdErrorDispatcher ERROR_KIND_1 = new AdErrorDispatcher(1);

    public static final AdErrorDispatcher ERROR_KIND_2 = new AdErrorDispatcher(2);
}
