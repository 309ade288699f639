/*
 * One listener class serves two unrelated clicks, and the constructor used decides which. Built
 * with a host and a dialog, it opens the settings screen and dismisses the dialog. Built with a
 * holder and a media, it picks the details activity that matches the media's type string and
 * starts it with the media under the "movie" extra. The fields of the other mode stay null, and
 * host doubles as the mode flag.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;
import com.najlepsieonlinefilmy.ui.settings.SettingsActivity;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;

// Click on a poster row of MediaAdapter (opens the title's details screen by type) or on "Go Pro" in the anime details unlock dialog (opens the settings).
public final class PlayerObserver implements View.OnClickListener {
    public final AnimeDetailsActivity host;
    public final Dialog dialog;
    public final MediaAdapter.MediaViewHolder holder;
    public final Media media;

    public PlayerObserver(AnimeDetailsActivity host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
        this.holder = null;
        this.media = null;
    }

    public PlayerObserver(MediaAdapter.MediaViewHolder holder, Media media) {
        this.host = null;
        this.dialog = null;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        if (host != null) {
            host.startActivity(new Intent(host, SettingsActivity.class));
            dialog.dismiss();
            return;
        }
        // The row's own view supplies the context that starts the screen.
        Context context = holder.itemView.getContext();
        Class<?> screen;
        if ("anime".equals(media.getType())) {
            screen = AnimeDetailsActivity.class;
        } else if ("serie".equals(media.getType())) {
            screen = SerieDetailsActivity.class;
        } else if ("streaming".equals(media.getType())) {
            screen = StreamingetailsActivity.class;
        } else {
            // Any other type, null included, opens movie details, and calling equals on the
            // literal keeps a null type from throwing.
            screen = MovieDetailsActivity.class;
        }
        Intent intent = new Intent(context, screen);
        intent.putExtra("movie", media);
        context.startActivity(intent);
    }
}
