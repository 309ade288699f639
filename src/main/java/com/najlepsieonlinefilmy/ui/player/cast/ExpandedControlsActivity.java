package com.najlepsieonlinefilmy.ui.player.cast;

import app.ui.AppActivity;

// The full-screen controls of a Cast session, opened from the queue menu; with no Cast device there is nothing to control.
public class ExpandedControlsActivity extends AppActivity {
}
