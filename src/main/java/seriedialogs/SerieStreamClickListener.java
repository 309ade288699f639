// A row of the serie history player sheet: sends the chosen quality to Web Video Cast (0), VLC (1) or MX Player (2).
package seriedialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.najlepsieonlinefilmy.data.model.settings.Settings;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieSourceHolder;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieStreamHolder;

import java.util.ArrayList;

import quality.QualityOption;
import resources.ResourceState;

/**
 * Keeps what one row needs at click time; which is the index into items of the chosen
 * QualityOption.
 */
public final class SerieStreamClickListener implements View.OnClickListener {
    public final SerieStreamHolder holder;
    public final ResourceState source;
    public final ArrayList items;
    public final int which;
    public final Dialog dialog;
    public final int kind;

    public SerieStreamClickListener(SerieStreamHolder holder, ResourceState source, ArrayList items, int which, Dialog dialog, int kind) {
        this.holder = holder;
        this.source = source;
        this.items = items;
        this.which = which;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 or 1 also picks MX Player, for example kind 2 or 5.
        open(holder, items, which, dialog, kind == 0 ? "com.instantbits.cast.webvideo" : kind == 1 ? "org.videolan.vlc" : "com.mxtech.videoplayer.ad");
    }

    // Sends the chosen quality to the player app packageName, or opens its store page; SerieChoiceListener sends to Web Video Cast the same way.
    public static void open(SerieSourceHolder holder, ArrayList items, int which, Dialog dialog, String packageName) {
        // Settings are read on each click, so the Referer and User-Agent sent are the current
        // ones.
        SerieDetailsActivity activity = holder.inner.outer;
        Settings settings = activity.settingsManager.getSettings();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // items.get(which) must be a QualityOption, and which must lie within the bounds of items.
        intent.setDataAndType(Uri.parse(((QualityOption) items.get(which)).url), "video/*");
        intent.setPackage(packageName);
        intent.putExtra("title", holder.history.getTitle());
        intent.putExtra("poster", holder.history.getPosterPath());
        // One Bundle of headers goes out under two extra keys, the standard Android HTTP headers
        // key and a plain headers key, so a player reading either name finds the same Referer and
        // User-Agent.
        Bundle headers = new Bundle();
        headers.putString("Referer", settings.getReferer());
        headers.putString("User-Agent", settings.getUserAgent());
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        intent.putExtra("secure_uri", true);
        // The sheet is hidden only after the player starts. If no app with packageName can take
        // the intent, the store page for that package opens instead and the sheet stays up.
        try {
            activity.startActivity(intent);
            dialog.hide();
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
    }
}
