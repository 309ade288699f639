package playercallbacks;

import app.listeners.EmptyAdLoadListener;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

// Vungle load callback of the player's ads: the ad is played right after the load request, and a failed load is reported to the play callback.
public final class VungleLoadListener extends EmptyAdLoadListener {

    public final EasyPlexMainPlayer player;

    public VungleLoadListener(EasyPlexMainPlayer player) {
        // Passes null to EmptyAdLoadListener, as the feed and list Vungle load listeners do.
        super(null);
        this.player = player;
    }

}
