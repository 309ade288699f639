package com.najlepsieonlinefilmy.ui.player.cast;

import app.player.support.CastActivity;

// The full-screen controls of a Cast session; opened with "_enable_chromecast_", it follows the session and closes when it ends.
public class ExpandedControlsActivity extends CastActivity {
}
