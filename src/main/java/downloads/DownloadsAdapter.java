// Adapter of the downloads list; tapping a row looks the download up to open it, its menu button tells the listener.
package downloads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.ui.downloadmanager.ui.main.DownloadItem;

import java.util.List;

import app.ads.dialog.AdDialogClickListener;
import app.listeners2.MultiActionClickListener;
import app.ui.downloads.DownloadDialogs;
import repository.DownloadRepository;

public class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.DownloadHandler> {

    /**
     * Read only when rows are counted or bound, so a new list shows once the adapter is notified;
     * while it is null there are no rows, so onBindViewHolder never calls items.get.
     */
    public List<DownloadItem> items;
    public DownloadRepository downloadRepository;
    /**
     * Read at bind time and passed to each row's MultiActionClickListener, so a listener set after
     * rows are bound reaches those rows only when they are bound again.
     */
    public DownloadDialogs.DownloadItemListener listener;

    public DownloadsAdapter(DownloadRepository downloadRepository) {
        this.downloadRepository = downloadRepository;
    }

    @NonNull
    @Override
    public DownloadHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent applies the row layout's size parameters, and false leaves attaching the
        // row to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialogs_row, parent, false);
        return new DownloadHandler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadHandler holder, int position) {
        DownloadItem item = items.get(position);
        holder.title.setText(item.info.name);
        // Click listeners are set again on every bind because holders are recycled; each new
        // listener is tied to the item now shown, not to one the holder showed before.
        holder.itemView.setOnClickListener(new AdDialogClickListener(holder, item, holder.itemView.getContext()));
        holder.action.setText(R.string.downloads_menu);
        holder.action.setOnClickListener(new MultiActionClickListener(listener, item));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return items != null ? items.size() : 0;
    }

    public class DownloadHandler extends RecyclerView.ViewHolder {
        public final DownloadsAdapter owner = DownloadsAdapter.this;
        public final TextView title;
        public final TextView action;

        public DownloadHandler(View itemView) {
            super(itemView);
            // The views are looked up once when the row is inflated, and every later bind of this
            // holder reuses them.
            title = itemView.findViewById(R.id.row_title);
            action = itemView.findViewById(R.id.row_action);
        }
    }
}
