// Adapter of movies the user can mark as favourite; a row's button adds it to the favourites.
package app.ui.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.List;

import app.listeners2.MultiActionClickListener;
import app.ui.AnimeUtils;
import config.ConfigSource;
import dialogs.ReportAnimeDialog;
import favorites.FavoritesService;

/**
 * Rows appear only after items is assigned; MediaFavoritesCallback is built from this adapter's
 * holder to report the result of the add.
 */
public class MediaFavoritesDialogs extends RecyclerView.Adapter<MediaFavoritesDialogs.MediaFavoritesHandler> {

    /**
     * Assigned by the caller; a null list gives zero rows.
     */
    public List<Media> items;
    /**
     * Service for the add-to-favourites request, reached from a row's listener through the
     * holder's owner.
     */
    public FavoritesService favoritesService;
    /**
     * Account source supplied with the service, reachable from the listener through owner.
     */
    public ConfigSource account;
    public ReportAnimeDialog view;

    /**
     * Keeps the three collaborators; the list is left for the caller to set.
     */
    public MediaFavoritesDialogs(FavoritesService favoritesService, ConfigSource account, ReportAnimeDialog view) {
        this.favoritesService = favoritesService;
        this.account = account;
        this.view = view;
    }

    @NonNull
    @Override
    public MediaFavoritesHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialogs_row, parent, false);
        return new MediaFavoritesHandler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaFavoritesHandler holder, int position) {
        Media item = items.get(position);
        holder.title.setText(item.getTitle());
        AnimeUtils.loadImage(holder.itemView.getContext(), holder.image, item.getPosterPath());
        // The button reads as an add action here, unlike the remove label in the history adapters.
        holder.action.setText(R.string.dialogs_add_favorite);
        // The listener is given the holder and the movie; through owner it reaches the service,
        // the account and the dialog.
        holder.action.setOnClickListener(new MultiActionClickListener(holder, item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    public class MediaFavoritesHandler extends RecyclerView.ViewHolder {
        // Marks this row type for the click dispatcher
        public static final int CODE = 0;
        /**
         * The link from the holder to this adapter, used by anything that is handed only the row.
         */
        public final MediaFavoritesDialogs owner = MediaFavoritesDialogs.this;
        public final ImageView image;
        public final TextView title;
        public final TextView action;

        public MediaFavoritesHandler(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.row_image);
            title = itemView.findViewById(R.id.row_title);
            action = itemView.findViewById(R.id.row_action);
        }
    }
}
