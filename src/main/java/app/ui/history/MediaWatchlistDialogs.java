// Adapter of the account's watchlist; a row's button asks, then takes the title off the watchlist on the server.
package app.ui.history;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.remote.ApiInterface;

import java.util.List;

import app.ads.dialog.AdDialogClickListener;
import app.ui.AnimeUtils;
import dialogs.ReportAnimeDialog;
import repository.MediaRepository;

/**
 * Rows appear only after items is assigned; unlike the sibling adapters, the button opens a
 * confirmation dialog owned by the holder before anything is sent.
 */
public class MediaWatchlistDialogs extends RecyclerView.Adapter<MediaWatchlistDialogs.MediaWatchlistHandler> {

    /**
     * Set by the caller; a null list gives zero rows.
     */
    public List<Media> items;
    /**
     * Service for the watchlist request, reached from the dialog's listener through the holder's
     * owner.
     */
    public ApiInterface watchlistService;
    public MediaRepository repository;
    public ReportAnimeDialog view;

    /**
     * Stores the collaborators; items stays null until the caller assigns it.
     */
    public MediaWatchlistDialogs(ApiInterface watchlistService, MediaRepository repository, ReportAnimeDialog view) {
        this.watchlistService = watchlistService;
        this.repository = repository;
        this.view = view;
    }

    @NonNull
    @Override
    public MediaWatchlistHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialogs_row, parent, false);
        return new MediaWatchlistHandler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaWatchlistHandler holder, int position) {
        Media item = items.get(position);
        holder.title.setText(item.getTitle());
        AnimeUtils.loadImage(holder.itemView.getContext(), holder.image, item.getPosterPath());
        holder.action.setText(R.string.dialogs_remove);
        // The lambda captures this position's movie and holder, so the dialog opens for the title
        // that was bound here.
        holder.action.setOnClickListener(v -> holder.confirmRemove(item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    public class MediaWatchlistHandler extends RecyclerView.ViewHolder {
        // Marks this row type for the click dispatcher
        public static final int CODE = 0;
        /**
         * Lets the dialog's delete listener, which is given only this holder, reach the adapter's
         * service, repository and dialog.
         */
        public final MediaWatchlistDialogs owner = MediaWatchlistDialogs.this;
        public final ImageView image;
        public final TextView title;
        public final TextView action;

        public MediaWatchlistHandler(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.row_image);
            title = itemView.findViewById(R.id.row_title);
            action = itemView.findViewById(R.id.row_action);
        }

        // The remove dialog: confirming removes the title on the server, then the list is marked changed.
        public void confirmRemove(Media item) {
            // A new dialog on each tap, in the row's context, so repeated taps can stack more than
            // one.
            Dialog dialog = new Dialog(itemView.getContext());
            // Must come before setContentView, since a window feature cannot be requested after
            // content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_remove_movie_from_history);
            ((TextView) dialog.findViewById(R.id.movietitle)).setText(item.getTitle());
            // The delete listener gets the holder, the title and the dialog, so it can send the
            // request and close the dialog itself.
            dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new AdDialogClickListener(this, item, dialog));
            // Cancel and the close button both only dismiss, so nothing is sent.
            dialog.findViewById(R.id.text_view_cancel).setOnClickListener(v -> dialog.dismiss());
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }
    }
}
