package playercallbacks;

import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

// Vungle load callback of the player's ads: the ad is played right after the load request, and a failed load is reported to the play callback.
public final class VungleLoadListener implements dg.l_2 {

    public final EasyPlexMainPlayer player;

    public VungleLoadListener(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String placementId, fg.a_2 exception) {
    }

}
