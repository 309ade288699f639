package playerlists;


/** Vungle load callback for a player ad row; both callbacks do nothing. */
public class PlayerVungleLoadListener implements dg.l_2 {

    public PlayerVungleLoadListener(PlayerAdSource.PlayerAdHandler owner) {
    }

    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String placementId, fg.a_2 error) {
    }
}
