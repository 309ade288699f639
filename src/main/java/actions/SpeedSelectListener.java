/*
 * Each tap is handled by its row index, and that same index picks both the rate from speedValues
 * and the label from speedTexts, so the two lists must run in parallel.
 */
package actions;

import android.content.DialogInterface;

import com.google.android.exoplayer2.PlaybackParameters;

import java.util.ArrayList;

import speed.SpeedDialogHelper;

// Applies the speed picked in the playback speed dialog and shows its name on the controller.
public final class SpeedSelectListener implements DialogInterface.OnClickListener {

    public final SpeedDialogHelper helper;
    public final ArrayList<Float> speedValues;
    public final ArrayList<String> speedTexts;

    public SpeedSelectListener(SpeedDialogHelper helper, ArrayList<Float> speedValues, ArrayList<String> speedTexts) {
        this.helper = helper;
        this.speedValues = speedValues;
        this.speedTexts = speedTexts;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row, so an index past the end of either list throws from get before
        // anything changes.
        helper.player.setPlaybackParameters(new PlaybackParameters(speedValues.get(which)));
        helper.controller.selectedSpeed.set(which);
        helper.controller.speedLabel.set(speedTexts.get(which));
        dialog.dismiss();
    }

}
