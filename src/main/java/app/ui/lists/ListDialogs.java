/*
 * Shows a fixed list of titles, passed to the constructor, in dialog rows. Tapping a row makes its
 * holder check that the title has any video, then hand the first video's link to a fresh
 * LinkResolver. The resolver reports back to a ListClickHandler with the qualities it found. When
 * there are several, the user picks one in an AlertDialog; otherwise the first is used. The chosen
 * quality's URL then opens the shared player sheet, whose app-player button gets a
 * DialogClickListener carrying the handler, the qualities, the index, the title, the stream
 * position and the sheet itself.
 */
package app.ui.lists;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.ads.dialog.DialogClickListener;
import app.ads.dialog.DialogDismissListener;
import app.settings.UserSettings;
import app.ui.AnimeUtils;
import app.ui.ConnectionDialogs;
import quality.QualityOption;
import resolver.LinkResolver;

// Titles listed in a dialog; tapping one resolves its first stream and plays it in the player the user picks.
public class ListDialogs extends RecyclerView.Adapter<ListDialogs.ListHolder> {

    public final Context context;
    public final UserSettings settings;
    /**
     * Given once at construction and never replaced; a null list gives zero rows.
     */
    public final List<Media> items;

    public ListDialogs(Context context, UserSettings settings, List<Media> items) {
        this.context = context;
        this.settings = settings;
        this.items = items;
    }

    @NonNull
    @Override
    public ListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialogs_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ListHolder holder, int position) {
        Media media = items.get(position);
        // A title without a title field shows its name instead.
        holder.title.setText(media.getTitle() != null ? media.getTitle() : media.getName());
        AnimeUtils.loadImage(context, holder.image, media.getPosterPath());
        // The whole row is clickable, and the lambda captures this position's title.
        holder.itemView.setOnClickListener(v -> holder.play(media));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * The player sheet for url: VLC, MX Player, Web Video Caster, or the app's player through the
     * listener that appPlayer makes for the sheet. HistoryHolder shows it too.
     */
    public static void showPlayerSheet(Context context, UserSettings settings, Media media, String url,
                                       Function<Dialog, View.OnClickListener> appPlayer) {
        // A new sheet is built for each call.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        // Back and outside taps do not close the sheet; only a player choice or the close button
        // does.
        dialog.setCancelable(false);
        // A color of 0 is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.findViewById(R.id.vlc).setOnClickListener(v -> {
            AnimeUtils.startVlcPlayer(context, url, media, settings);
            // The sheet is hidden, not dismissed, after the external player is launched.
            dialog.hide();
        });
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(v -> {
            AnimeUtils.openMedia(context, url, media, settings);
            dialog.hide();
        });
        dialog.findViewById(R.id.webCast).setOnClickListener(v -> {
            AnimeUtils.openMediaFromDialog(context, url, media, settings);
            dialog.hide();
        });
        // The listener is made from the dialog, so each caller can supply its own app-player
        // action that can close this sheet.
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(appPlayer.apply(dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 12));
        dialog.show();
    }

    /**
     * One title of the list.
     */
    public class ListHolder extends RecyclerView.ViewHolder {

        public final ListDialogs owner = ListDialogs.this;
        public final ImageView image;
        public final TextView title;

        public ListHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.row_image);
            title = itemView.findViewById(R.id.row_title);
        }

        /**
         * Resolves the qualities of the title's first stream.
         */
        void play(Media media) {
            // A null or empty video list shows the no-stream dialog and stops before any resolver
            // is created.
            if (media.getVideos() == null || media.getVideos().isEmpty()) {
                ConnectionDialogs.showNoStreamDialog(context);
                return;
            }
            // A new resolver per tap; its callback must be set before resolve so the result
            // reaches this title's handler.
            LinkResolver resolver = new LinkResolver(context);
            // Position 0 matches the get(0) stream resolved below.
            resolver.callback = new ListClickHandler(media, 0);
            resolver.resolve(media.getVideos().get(0).getLink());
        }

        /**
         * The qualities found for a stream of the title: the user picks one, then the player.
         */
        public class ListClickHandler implements LinkResolver.QualityChoiceListener {

            public final ListHolder owner = ListHolder.this;
            public final Media media;
            // Index of the title's stream the qualities belong to.
            public final int position;

            public ListClickHandler(Media media, int position) {
                this.media = media;
                this.position = position;
            }

            @Override
            public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
                // With several qualities the user picks one; for example, labels for three options
                // and a tap on the second give which = 1, so the URL at index 1 is played.
                if (multiple) {
                    CharSequence[] labels = new CharSequence[qualities.size()];
                    for (int i = 0; i < qualities.size(); i++) {
                        labels[i] = qualities.get(i).label;
                    }
                    new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                            .setTitle(R.string.select_qualities)
                            .setCancelable(true)
                            .setItems(labels, (dialog, which) -> showPlayers(qualities, which))
                            .show();
                } else {
                    // With multiple false the first option is used, so the list must hold at least
                    // one entry.
                    showPlayers(qualities, 0);
                }
            }

            /**
             * The player sheet for the chosen quality: VLC, MX Player, Web Video Caster or the app's player.
             */
            void showPlayers(ArrayList<QualityOption> qualities, int index) {
                // The sheet plays the chosen quality's URL; the factory gives the app-player
                // listener the full quality list and the index, so it can use the same choice.
                showPlayerSheet(context, settings, media, qualities.get(index).url,
                        dialog -> new DialogClickListener(this, qualities, index, media, position, dialog));
            }

            @Override
            public void onError() {
                // A failed resolve only shows a short message; nothing is retried.
                Toast.makeText(context, R.string.stream_error, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
