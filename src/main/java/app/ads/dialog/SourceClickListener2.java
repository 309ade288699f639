/*
 * Click handler that hands the chosen quality's url to an external video player app through an
 * explicit VIEW intent, then hides the dialog. kind, passed in by the caller, selects the target
 * package: 0 picks one, and any other value picks the other. The intent carries the history
 * entry's title and poster and a headers bundle holding the configured user agent. If no activity
 * handles it, the store listing for that package is opened instead and the dialog stays visible.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.ui.animes.AnimeSourceHolder;
import quality.QualityOption;

import java.util.ArrayList;
import java.util.Objects;

public final class SourceClickListener2 implements View.OnClickListener {
    /**
     * Taken from the constructor's last argument; 0 selects the first branch, and every other
     * value selects the default branch.
     */
    public final int               kind;
    public final AnimeSourceHolder target;
    public final ArrayList         items;
    public final int               position;
    public final History           history;
    public final Dialog            dialog;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                AnimeSourceHolder animeSourceHolder = this.target;
                ArrayList arrayList = this.items;
                int i = this.position;
                History history = this.history;
                Dialog dialog = this.dialog;
                // Fails with NullPointerException before any intent is built if no holder was
                // given.
                Objects.requireNonNull(animeSourceHolder);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((QualityOption) arrayList.get(i)).url), "video/*");
                // setPackage makes the intent explicit to that one package, so no chooser appears
                // and a missing app raises ActivityNotFoundException.
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPosterPath());
                Bundle bundle = new Bundle();
                bundle.putString("User-Agent", animeSourceHolder.wrapper.outer.settingsManager.getSettings().getUserAgent());
                // The same bundle goes under two keys, the platform HTTP headers extra and a plain
                // headers extra, so a player reading either one gets the user agent.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    animeSourceHolder.wrapper.outer.startActivity(intent);
                    // hide() runs only after startActivity returns, so a failed launch leaves the
                    // dialog on screen.
                    dialog.hide();
                } catch (ActivityNotFoundException e2) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    animeSourceHolder.wrapper.outer.startActivity(intent2);
                }
                return;
            }
            default: {
                AnimeSourceHolder animeSourceHolder = this.target;
                ArrayList arrayList = this.items;
                int i = this.position;
                History history = this.history;
                Dialog dialog = this.dialog;
                Objects.requireNonNull(animeSourceHolder);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((QualityOption) arrayList.get(i)).url), "video/*");
                // Same steps as kind 0, aimed at a different package.
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPosterPath());
                Bundle bundle = new Bundle();
                bundle.putString("User-Agent", animeSourceHolder.wrapper.outer.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    animeSourceHolder.wrapper.outer.startActivity(intent);
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    animeSourceHolder.wrapper.outer.startActivity(intent2);
                }
                return;
            }
        }
    }

    public SourceClickListener2(AnimeSourceHolder animeSourceHolder, ArrayList arrayList, int i, History history, Dialog dialog, int i2) {
        this.kind = i2;
        this.target = animeSourceHolder;
        this.items = arrayList;
        this.position = i;
        this.history = history;
        this.dialog = dialog;
    }
}
