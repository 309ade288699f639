/*
 * Launches the QualityOption URL at position in one of two external video players chosen by
 * playerType, passing the title, the poster and the User-Agent from settings. Each player is
 * targeted by its fixed package name. On a successful launch the dialog is hidden. If the package
 * cannot take the Intent, that player's store page opens instead and the dialog stays up.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import quality.QualityOption;

import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.ui.animes.AnimeAdapterHolder;

import java.util.ArrayList;
import java.util.Objects;

public final class ExternalPlayerClickListener implements View.OnClickListener {
    /**
     * 0 selects the first player package; every other value goes to the default branch.
     */
    public final int playerType;
    public final AnimeAdapterHolder owner;
    public final ArrayList links;
    public final int position;
    public final History history;
    public final Dialog dialog;

    public ExternalPlayerClickListener(AnimeAdapterHolder owner, ArrayList links, int position, History history, Dialog dialog, int playerType) {
        this.playerType = playerType;
        this.owner = owner;
        this.links = links;
        this.position = position;
        this.history = history;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.playerType) {
            case 0: {
                AnimeAdapterHolder owner = this.owner;
                ArrayList links = this.links;
                int position = this.position;
                History history = this.history;
                Dialog dialog = this.dialog;
                Objects.requireNonNull(owner);
                Intent intent = new Intent("android.intent.action.VIEW");
                // links must hold QualityOption elements and position must be a valid index, or
                // the get or the cast throws before anything is launched.
                intent.setDataAndType(Uri.parse(((QualityOption) links.get(position)).url), "video/*");
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPosterPath());
                // Only User-Agent is sent here, not Referer. The Bundle goes under both the
                // standard Android headers extra and a plain "headers" key, so either key can be
                // read.
                Bundle bundle = new Bundle();
                bundle.putString("User-Agent", owner.adapter.outer.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    // Because setPackage makes a missing player throw ActivityNotFoundException
                    // from startActivity, hide() runs only after a successful start.
                    owner.adapter.outer.startActivity(intent);
                    dialog.hide();
                } catch (ActivityNotFoundException e2) {
                    // Player not installed: open its store page instead
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    owner.adapter.outer.startActivity(intent2);
                }
                return;
            }
            // Same as case 0 except for the target package and its store link.
            default: {
                AnimeAdapterHolder owner = this.owner;
                ArrayList links = this.links;
                int position = this.position;
                History history = this.history;
                Dialog dialog = this.dialog;
                Objects.requireNonNull(owner);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((QualityOption) links.get(position)).url), "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPosterPath());
                Bundle bundle = new Bundle();
                bundle.putString("User-Agent", owner.adapter.outer.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    owner.adapter.outer.startActivity(intent);
                    dialog.hide();
                } catch (ActivityNotFoundException e2) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    owner.adapter.outer.startActivity(intent2);
                }
                return;
            }
        }
    }
}
