package playerlists;

import app.listeners.EmptyAdLoadListener;
import app.listeners.FeedAdSource;

/** Vungle load callback for a feed row; both callbacks do nothing. */
public class FeedVungleLoadListener extends EmptyAdLoadListener {

    public FeedVungleLoadListener(FeedAdSource.FeedAdSourceKeys owner) {
        // The row holder is ignored; the base gets null, so neither callback acts.
        super(null);
    }
}
