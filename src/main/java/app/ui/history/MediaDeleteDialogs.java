// Adapter of the user's movies; a row's remove button deletes the movie on the server.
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
import com.najlepsieonlinefilmy.data.remote.ApiInterface;

import java.util.List;

import app.listeners2.MultiActionClickListener;
import app.ui.AnimeUtils;
import dialogs.ReportAnimeDialog;
import repository.MediaRepository;

/**
 * Rows appear only once items is assigned; MediaDeleteCallback takes this adapter's holder and
 * reports the server's result through it.
 */
public class MediaDeleteDialogs extends RecyclerView.Adapter<MediaDeleteDialogs.MediaDeleteHandler> {

    /**
     * Set by the caller; a null list shows no rows.
     */
    public List<Media> items;
    /**
     * Service for the server request that deletes the movie, reached from the row's listener
     * through the holder's owner.
     */
    public ApiInterface mediaService;
    public MediaRepository repository;
    public ReportAnimeDialog view;

    /**
     * All three collaborators come from the caller; items stays null until assigned.
     */
    public MediaDeleteDialogs(ApiInterface mediaService, MediaRepository repository, ReportAnimeDialog view) {
        this.mediaService = mediaService;
        this.repository = repository;
        this.view = view;
    }

    @NonNull
    @Override
    public MediaDeleteHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialogs_row, parent, false);
        return new MediaDeleteHandler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaDeleteHandler holder, int position) {
        Media item = items.get(position);
        holder.title.setText(item.getTitle());
        // The poster path is passed to AnimeUtils along with the row's own context.
        AnimeUtils.loadImage(holder.itemView.getContext(), holder.image, item.getPosterPath());
        holder.action.setText(R.string.dialogs_remove);
        // Only the remove button is clickable; the listener receives the holder and the movie, and
        // the holder's owner gives it the service and repository.
        holder.action.setOnClickListener(new MultiActionClickListener(holder, item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    public class MediaDeleteHandler extends RecyclerView.ViewHolder {
        // Marks this row type for the click dispatcher
        public static final int CODE = 0;
        /**
         * The path from the holder back to this adapter; MediaDeleteCallback receives the holder,
         * and this field links it to the adapter's dialog and data.
         */
        public final MediaDeleteDialogs owner = MediaDeleteDialogs.this;
        public final ImageView image;
        public final TextView title;
        public final TextView action;

        public MediaDeleteHandler(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.row_image);
            title = itemView.findViewById(R.id.row_title);
            action = itemView.findViewById(R.id.row_action);
        }
    }
}
