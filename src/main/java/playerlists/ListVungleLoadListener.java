package playerlists;

import app.listeners.EmptyAdLoadListener;
import app.listeners.ListAdSource;

/** Vungle load callback for a list row; both callbacks do nothing. */
public class ListVungleLoadListener extends EmptyAdLoadListener {

    public ListVungleLoadListener(ListAdSource.ListAdSourceKeys owner) {
        // The row holder is ignored; the base gets null, so neither callback acts.
        super(null);
    }
}
