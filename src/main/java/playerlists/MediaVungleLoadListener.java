package playerlists;

import app.listeners.InterstitialMediaAdapter;


/** Vungle load callback for a player-list row; both callbacks do nothing. */
public class MediaVungleLoadListener implements dg.l_2 {

    public MediaVungleLoadListener(InterstitialMediaAdapter.MediaViewHolder owner) {
    }

    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String placementId, fg.a_2 error) {
    }
}
