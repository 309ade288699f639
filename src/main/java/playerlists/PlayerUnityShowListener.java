package playerlists;

import app.ui.actions.UnityShowRelay;

/** Unity show listener for the player ad source; the media is played by its Unity ads listener, so every event is ignored here. */
public class PlayerUnityShowListener extends UnityShowRelay {

    public PlayerUnityShowListener(PlayerAdSource owner) {
        // Kept empty because PlayerUnityListener already loads the media when the ad finishes.
        super(() -> {
        });
    }
}
