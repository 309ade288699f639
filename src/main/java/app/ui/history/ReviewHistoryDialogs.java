// Adapter of the movies in the watching history; a row's remove button asks to delete it.
package app.ui.history;

import android.content.Context;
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
import dialogs.ReportAnimeDialog;
import repository.MediaRepository;

/**
 * Rows appear only after items is assigned; a null list reports zero rows.
 */
public class ReviewHistoryDialogs extends RecyclerView.Adapter<ReviewHistoryDialogs.ReviewHistoryHandler> {

    /**
     * Assigned by the caller; this adapter never changes it.
     */
    public List<Media> items;
    public Context context;
    /**
     * Repository for the history change, reached from a row's listener through the holder's owner.
     */
    public MediaRepository mediaRepository;
    public ReportAnimeDialog view;

    /**
     * Takes the repository and dialog only; items and context are left unset.
     */
    public ReviewHistoryDialogs(MediaRepository mediaRepository, ReportAnimeDialog view) {
        this.mediaRepository = mediaRepository;
        this.view = view;
    }

    @NonNull
    @Override
    public ReviewHistoryHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialogs_row, parent, false);
        return new ReviewHistoryHandler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewHistoryHandler holder, int position) {
        Media item = items.get(position);
        holder.title.setText(item.getTitle());
        // The poster path goes to AnimeUtils with the row's own context.
        AnimeUtils.loadImage(holder.itemView.getContext(), holder.image, item.getPosterPath());
        holder.action.setText(R.string.dialogs_remove);
        // Only the remove button is clickable; the listener gets the holder and the movie, and
        // through owner it can use mediaRepository and view.
        holder.action.setOnClickListener(new MultiActionClickListener(holder, item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    public class ReviewHistoryHandler extends RecyclerView.ViewHolder {
        // Marks this row type for the click dispatcher
        public static final int CODE = 0;
        /**
         * Gives a listener holding only the row a way to reach this adapter.
         */
        public final ReviewHistoryDialogs owner = ReviewHistoryDialogs.this;
        public final ImageView image;
        public final TextView title;
        public final TextView action;

        public ReviewHistoryHandler(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.row_image);
            title = itemView.findViewById(R.id.row_title);
            action = itemView.findViewById(R.id.row_action);
        }
    }
}
