/*
 * Clears the player's quality search dialog reference when that dialog is dismissed, so the player
 * stops holding a closed dialog.
 */
package app.player.support;

import android.content.DialogInterface;

import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Object player;

    public DismissListener(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        ((EasyPlexMainPlayer) player).mQualitySearchDialog = null;
    }
}
