// Adapter of the series in the user's lists; a row's remove button asks to delete it.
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
import com.najlepsieonlinefilmy.data.local.entity.Series;

import java.util.List;

import app.listeners2.MultiActionClickListener;
import io.reactivex.disposables.CompositeDisposable;
import repository.MediaRepository;

/**
 * Rows appear only after items is assigned; a null list reports zero rows.
 */
public class SeriesHistoryDialogs extends RecyclerView.Adapter<SeriesHistoryDialogs.SeriesHistoryHandler> {

    /**
     * Assigned by the caller; the adapter never edits it.
     */
    public List<Series> items;
    public Context context;
    public MediaRepository repository;
    /**
     * Owned by the caller, who disposes it; listeners reach it through the holder's owner.
     */
    public CompositeDisposable disposables;

    /**
     * Only the repository and disposables are set; items and context stay null.
     */
    public SeriesHistoryDialogs(MediaRepository repository, CompositeDisposable disposables) {
        this.repository = repository;
        this.disposables = disposables;
    }

    @NonNull
    @Override
    public SeriesHistoryHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialogs_row, parent, false);
        return new SeriesHistoryHandler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesHistoryHandler holder, int position) {
        Series item = items.get(position);
        // Binding sets only the title and the button's text; the image view is left as inflated.
        holder.title.setText(item.getTitle());
        holder.action.setText(R.string.dialogs_remove);
        // Only the remove button is clickable; the listener is given the holder and the series.
        holder.action.setOnClickListener(new MultiActionClickListener(holder, item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    public class SeriesHistoryHandler extends RecyclerView.ViewHolder {
        // Marks this row type for the click dispatcher
        public static final int CODE = 0;
        /**
         * Lets a listener that has only the row reach the adapter's repository, disposables and
         * list.
         */
        public final SeriesHistoryDialogs owner = SeriesHistoryDialogs.this;
        public final ImageView image;
        public final TextView title;
        public final TextView action;

        public SeriesHistoryHandler(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.row_image);
            title = itemView.findViewById(R.id.row_title);
            action = itemView.findViewById(R.id.row_action);
        }
    }
}
