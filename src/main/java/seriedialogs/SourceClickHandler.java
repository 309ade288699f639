// A row of the serie history player sheet for a resolved link: sends the chosen quality to VLC (0) or MX Player (1).
package seriedialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieSourceHolder;

import java.util.ArrayList;

import quality.QualityOption;

/**
 * Unlike SerieStreamClickListener, it takes the title and poster from the history it was given
 * rather than from the holder, and it sends no Referer.
 */
public final class SourceClickHandler implements View.OnClickListener {
    public final SerieSourceHolder holder;
    public final ArrayList items;
    public final int which;
    public final History history;
    public final Dialog dialog;
    public final int kind;

    public SourceClickHandler(SerieSourceHolder holder, ArrayList items, int which, History history, Dialog dialog, int kind) {
        this.holder = holder;
        this.items = items;
        this.which = which;
        this.history = history;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 picks MX Player.
        String packageName = kind == 0 ? "org.videolan.vlc" : "com.mxtech.videoplayer.ad";
        SerieDetailsActivity activity = holder.inner.outer;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(((QualityOption) items.get(which)).url), "video/*");
        intent.setPackage(packageName);
        intent.putExtra("title", history.getTitle());
        intent.putExtra("poster", history.getPosterPath());
        // Only the User-Agent from the current settings is sent, under both header extra keys.
        Bundle headers = new Bundle();
        headers.putString("User-Agent", activity.settingsManager.getSettings().getUserAgent());
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        // secure_uri is passed as true for the receiving player to read.
        intent.putExtra("secure_uri", true);
        // The dialog hides only once the player app has launched; otherwise that app's store page
        // opens through a market URI and the dialog stays.
        try {
            activity.startActivity(intent);
            dialog.hide();
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
    }
}
