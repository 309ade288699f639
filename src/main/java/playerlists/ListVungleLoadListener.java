package playerlists;

import app.listeners.ListAdSource;

/** Vungle load callback for a list row; both callbacks do nothing. */
public class ListVungleLoadListener implements dg.l_2 {

    public ListVungleLoadListener(ListAdSource.ListAdSourceKeys owner) {
    }

    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String placementId, fg.a_2 error) {
    }
}
