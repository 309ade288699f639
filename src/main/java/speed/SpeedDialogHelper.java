package speed;

import android.app.Activity;

import com.google.android.exoplayer2.SimpleExoPlayer;

import player.controller.PlayerController;

// What the playback speed dialog works on: the screen it shows over, the player it sets and the controller that shows the speed.
public final class SpeedDialogHelper {

    public final Activity activity;
    public final SimpleExoPlayer player;
    public final PlayerController controller;

    /**
     * Keeps the three references exactly as passed. Nothing here checks them for null, so callers
     * must hand over live objects.
     */
    public SpeedDialogHelper(Activity activity, SimpleExoPlayer player, PlayerController controller) {
        this.activity = activity;
        this.player = player;
        this.controller = controller;
    }

}
