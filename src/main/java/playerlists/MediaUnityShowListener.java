package playerlists;

import app.listeners.InterstitialMediaAdapter;
import app.ui.actions.UnityShowRelay;

/** Unity show listener for the player-list host; the media is played by its Unity ads listener, so every event is ignored here. */
public class MediaUnityShowListener extends UnityShowRelay {

    public MediaUnityShowListener(InterstitialMediaAdapter owner) {
        // An empty action; the play action is given only to MediaUnityListener, so this listener
        // never starts playback.
        super(() -> {
        });
    }
}
