// Adapter of the anime watching history; a row's remove button asks to delete it.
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
import com.najlepsieonlinefilmy.data.local.entity.Animes;

import java.util.List;

import app.listeners2.MultiActionClickListener;
import app.ui.AnimeUtils;
import io.reactivex.disposables.CompositeDisposable;
import repository.MediaRepository;

/**
 * Rows appear only after historyList is assigned; a null list reports zero rows.
 */
public class AnimeHistoryDialogs extends RecyclerView.Adapter<AnimeHistoryDialogs.AnimeHistoryHandler> {

    /**
     * Assigned by the caller; the adapter never fills or changes it itself.
     */
    public List<Animes> historyList;
    public Context context;
    public MediaRepository repository;
    /**
     * Supplied by the caller, who also owns it, so disposing it is the caller's task.
     */
    public CompositeDisposable disposables;

    /**
     * Only the repository and disposables are taken; historyList and context are left for the
     * caller to set.
     */
    public AnimeHistoryDialogs(MediaRepository repository, CompositeDisposable disposables) {
        this.repository = repository;
        this.disposables = disposables;
    }

    @NonNull
    @Override
    public AnimeHistoryHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialogs_row, parent, false);
        return new AnimeHistoryHandler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AnimeHistoryHandler holder, int position) {
        Animes item = historyList.get(position);
        holder.title.setText(item.getTitle());
        // The poster comes from the posterPath field, read directly rather than through a getter.
        AnimeUtils.loadImage(holder.itemView.getContext(), holder.image, item.posterPath);
        holder.action.setText(R.string.dialogs_remove);
        // Only the remove button reacts to taps, not the whole row; the listener gets the holder
        // and the anime, and the holder's owner leads back to this adapter's repository and
        // disposables.
        holder.action.setOnClickListener(new MultiActionClickListener(holder, item));
    }

    @Override
    public int getItemCount() {
        // A null history list counts as empty.
        return historyList != null ? historyList.size() : 0;
    }

    public class AnimeHistoryHandler extends RecyclerView.ViewHolder {
        // Marks this row type for the click dispatcher
        public static final int CODE = 0;
        /**
         * Lets a listener holding only this row reach the adapter's repository, disposables and
         * list.
         */
        public final AnimeHistoryDialogs owner = AnimeHistoryDialogs.this;
        public final ImageView image;
        public final TextView title;
        public final TextView action;

        public AnimeHistoryHandler(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.row_image);
            title = itemView.findViewById(R.id.row_title);
            action = itemView.findViewById(R.id.row_action);
        }
    }
}
