package playerui;

import com.google.android.exoplayer2.SimpleExoPlayer;

import app.ui.AppActivity;
import config.ConfigSource;
import controls.PlayerControls;
import player.controller.PlayerController;

// Base of the player screen: the player, its controller, the signed-in user and whether the screen is in the foreground.
public class PlayerBinding extends AppActivity {

    public boolean active;
    public boolean adsLoaded;
    public PlayerController player;
    public SimpleExoPlayer exoPlayer;
    public ConfigSource authManager;

    /**
     * Returns the same object as player, seen through PlayerControls.
     */
    public PlayerControls getPlayerController() {
        return player;
    }

    @Override
    protected void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    protected void onStop() {
        // Cleared before super.onStop, so code run during the stop already sees the screen as
        // inactive.
        active = false;
        super.onStop();
    }

}
