package playerlists;

import app.listeners.EmptyAdLoadListener;

/** Vungle load callback for a player ad row; both callbacks do nothing. */
public class PlayerVungleLoadListener extends EmptyAdLoadListener {

    public PlayerVungleLoadListener(PlayerAdSource.PlayerAdHandler owner) {
        // Nothing waits on the load, because PlayerVunglePlayListener starts the media.
        super(null);
    }
}
