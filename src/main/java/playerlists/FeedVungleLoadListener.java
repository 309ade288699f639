package playerlists;

import app.listeners.FeedAdSource;

/** Vungle load callback for a feed row; both callbacks do nothing. */
public class FeedVungleLoadListener implements dg.l_2 {

    public FeedVungleLoadListener(FeedAdSource.FeedAdSourceKeys owner) {
    }

    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onError(String placementId, fg.a_2 error) {
    }
}
