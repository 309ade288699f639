/*
 * Implements the ad-opened callback with a fixed index that picks which other class's static field
 * is read when an ad opens. Two shared instances hold indexes 0 and 1.
 */
package app.ui.actions;

import com.appnext.core.callbacks.OnAdOpened;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

public final class AdOpenedTarget implements OnAdOpened {
    public static final AdOpenedTarget firstTarget =
            new AdOpenedTarget(0);
    public static final AdOpenedTarget secondTarget =
            new AdOpenedTarget(1);

    public final int index;

    public AdOpenedTarget(int index) {
        this.index = index;
    }

    @Override
    public final void adOpened() {
        // Each case only touches the owning class; the callback itself does nothing.
        switch (index) {
            case 0: {
                int marker = LatestEpisodesDialogs.LatestEpisodesHandler.CLASS_INIT;
                return;
            }
            // Taken by secondTarget and by any index other than 0, including negative ones.
            default: {
                int marker = EasyPlexMainPlayer.PLAYER_STATE;
                return;
            }
        }
    }
}
