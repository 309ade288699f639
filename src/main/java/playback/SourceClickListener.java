// A row of the anime history player sheet: sends the chosen quality to VLC (0) or MX Player (1).
package playback;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import quality.QualityOption;

/**
 * Builds an ACTION_VIEW intent for the picked quality's URL, aimed at one player app's package,
 * with the history entry's title and poster and the configured User-Agent as headers. If that app
 * is not installed, its market page is opened instead.
 */
public final class SourceClickListener implements View.OnClickListener {
    public final CastMenuHandlerB holder;
    public final ArrayList items;
    /**
     * Index into items of the tapped quality; each entry read here must be a QualityOption, or the
     * cast in open throws.
     */
    public final int which;
    public final CharSequence[] desc;
    public final Dialog dialog;
    // 0: VLC, 1: MX Player.
    public final int kind;

    public SourceClickListener(CastMenuHandlerB holder, ArrayList items, int which, CharSequence[] desc, Dialog dialog, int kind) {
        this.holder = holder;
        this.items = items;
        this.which = which;
        this.desc = desc;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        open(holder, items, which, dialog, kind);
    }

    // Shared with ChoiceClickListener, whose holder is a CastMenuHandlerD.
    static void open(CastMenuHandlerB holder, ArrayList items, int which, Dialog dialog, int kind) {
        // Any kind other than 0, not only 1, selects MX Player.
        String packageName = kind == 0 ? "org.videolan.vlc" : "com.mxtech.videoplayer.ad";
        Context context = holder.keys.source.context;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(((QualityOption) items.get(which)).url), "video/*");
        intent.setPackage(packageName);
        intent.putExtra("title", holder.history.getTitle());
        intent.putExtra("poster", holder.history.getPosterPath());
        // The same User-Agent bundle is put under two extra keys, so the header reaches a player
        // that reads either one.
        Bundle headers = new Bundle();
        headers.putString("User-Agent", holder.keys.source.settingsProvider.getSettings().getUserAgent());
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        intent.putExtra("secure_uri", true);
        try {
            context.startActivity(intent);
            // The sheet is hidden only after a successful launch; on the market fallback it stays
            // open.
            dialog.hide();
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
    }
}
