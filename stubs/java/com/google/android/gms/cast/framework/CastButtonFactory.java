// Stand-in for the Cast framework's CastButtonFactory: makes a menu item the Cast button. Tapping it offers the stand-in
// receiver (when the cast.receiver setting names one); picking it starts a session; while connected it offers to stop casting.
package com.google.android.gms.cast.framework;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public final class CastButtonFactory {

    private CastButtonFactory() {
    }

    /** The context must be an activity: the device chooser shows over it. */
    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        MenuItem item = menu.findItem(menuResourceId);
        if (item == null) {
            throw new IllegalArgumentException("menu doesn't contain a menu item whose ID is " + menuResourceId + ".");
        }
        // A plain dialog opens on click; the real factory uses a media route action provider.
        item.setOnMenuItemClickListener(menuItem -> {
            SessionManager sessionManager = CastContext.getSharedInstance(context).getSessionManager();
            String receiver = CastContext.receiver();
            AlertDialog.Builder chooser = new AlertDialog.Builder(context);
            if (sessionManager.getCurrentCastSession() != null) {
                chooser.setTitle(receiver).setPositiveButton("Stop casting", (dialog, which) -> sessionManager.endCurrentSession(true));
            } else if (receiver != null) {
                chooser.setTitle("Cast to").setItems(new CharSequence[] {receiver}, (dialog, which) -> sessionManager.startSession());
            } else {
                chooser.setTitle("No devices found");
            }
            chooser.show();
            return true;
        });
        return item;
    }
}
