/*
 * Handles a pick in the external-player dialog. The chosen label is mapped to a package, and a
 * video VIEW intent is built from the controller's stream uri, title and image, with the settings'
 * User-Agent as a header. The chosen app is started, or its store page if it is missing, and the
 * dialog is then closed.
 */
package app.player.support;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import player.controller.PlayerController;

// The player's launch chooser: sends what is playing, with its headers, to the player picked (VLC or Web Video Caster), or opens its store page when it is missing.
public final class ExternalPlayerLaunchListener implements DialogInterface.OnClickListener {

    public final EasyPlexMainPlayer player;
    public final List<CharSequence> names;

    public ExternalPlayerLaunchListener(EasyPlexMainPlayer player, List<CharSequence> names) {
        this.player = player;
        this.names = names;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only a label equal to "VLC" selects VLC; any other pick goes to Web Video Caster. For
        // example, names [VLC, Web Video Caster] with which = 1 gives the webvideo package.
        String packageName = "VLC".contentEquals(names.get(which)) ? "org.videolan.vlc" : "com.instantbits.cast.webvideo";
        PlayerController controller = (PlayerController) player.getPlayerController();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(controller.getStreamUri(), "video/*");
        // Setting the package sends the intent only to that app, with no chooser.
        intent.setPackage(packageName);
        intent.putExtra("title", controller.getTitleLabel());
        intent.putExtra("poster", controller.getImageUrl());
        Bundle headers = new Bundle();
        headers.putString("User-Agent", player.settingsManager.getSettings().getUserAgent());
        // The same bundle is put under both keys, so an app that reads either one gets the
        // User-Agent. No Referer is sent here.
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        intent.putExtra("secure_uri", true);
        try {
            player.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException means the package is not installed, so its market page is
            // opened instead.
            player.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
        // The dialog is dismissed whichever path ran.
        dialog.dismiss();
    }
}
