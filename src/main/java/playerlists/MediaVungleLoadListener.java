package playerlists;

import app.listeners.AdLoadListener;
import app.listeners.InterstitialMediaAdapter;

/** Vungle load callback for a player-list row; both callbacks do nothing. */
public class MediaVungleLoadListener extends AdLoadListener {

    public MediaVungleLoadListener(InterstitialMediaAdapter.MediaViewHolder owner) {
        // Uses AdLoadListener with the row holder, where the feed and list rows use
        // EmptyAdLoadListener with null.
        super(owner);
    }
}
