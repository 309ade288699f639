package series;

import app.listeners.EmptyAdLoadListener;

/** Vungle load callback of the serie episode ads; both callbacks do nothing. */
public class DetailVungleLoadListener extends EmptyAdLoadListener {

    public DetailVungleLoadListener(DetailAdSource.DetailAdSourceKeys holder) {
        // The holder is dropped and the base gets null.
        super(null);
    }
}
