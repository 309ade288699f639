/*
 * Lists queued downloads from the items field and routes each row's menu button back into this
 * adapter, which is its own queue and menu listener. A tap opens a popup whose item clicks come
 * back through onMenuItemSelected with the same download. Cancel then removes the download from
 * Android's DownloadManager and deletes its stored record. Nothing here removes the item from
 * items or notifies the adapter, so the visible row stays until items is replaced.
 */
package app.ui.downloads;

import android.app.DownloadManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;
import com.najlepsieonlinefilmy.ui.downloadmanager.ui.main.DownloadItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.listeners2.MultiActionClickListener;
import app.tasks.TaggedCallback;
import downloadmanager.DownloadStore;

// The download queue of the downloads screen: each queued download by its file name; its menu button offers Cancel.
public class DownloadQueueAdapter extends RecyclerView.Adapter<DownloadQueueAdapter.QueueHolder>
        implements DownloadDialogs.DownloadQueueListener, DownloadDialogs.DownloadMenuListener {

    public final RecyclerView list;
    /**
     * Starts as an empty list rather than null, so getItemCount works before any data is set.
     */
    public List<DownloadItem> items = new ArrayList<>();
    /**
     * Holds only the most recently opened popup; each tap replaces it.
     */
    public PopupMenu menu;

    public DownloadQueueAdapter(RecyclerView list) {
        this.list = list;
    }

    @NonNull
    @Override
    public QueueHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QueueHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialogs_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QueueHolder holder, int position) {
        DownloadItem item = items.get(position);
        // Shows only the last segment of the stored file path. For example, a path ending in
        // /Movies/a.mp4 shows a.mp4.
        holder.title.setText(new File(item.download.filePath).getName());
        holder.action.setText(R.string.downloads_menu);
        holder.action.setOnClickListener(new MultiActionClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // A queued row's menu button: the queued download's menu.
    @Override
    public void onQueueClick(DownloadItem item) {
        // The popup is anchored to the whole list rather than the tapped row, so it appears at the
        // list's position.
        menu = new PopupMenu(list.getContext(), list);
        menu.inflate(R.menu.download_queue_popup);
        menu.setOnMenuItemClickListener(new TaggedCallback(this, item));
        menu.show();
    }

    // Cancel removes the download from the system's download manager and from the queue.
    @Override
    public void onMenuItemSelected(int menuItemId, DownloadItem item) {
        // Any other menu id does nothing.
        if (menuItemId == R.id.action_cancel_download) {
            DownloadInfo info = item.download;
            ((DownloadManager) list.getContext().getSystemService(Context.DOWNLOAD_SERVICE)).remove(info.downloadId);
            // After the system download is removed, the stored record is deleted twice: once as an
            // entity and once by its id.
            DownloadStore queue = AppDatabase.getInstance(list.getContext()).downloadInfoDao();
            queue.deleteInfo(info);
            queue.deleteById(info.id);
        }
    }

    /**
     * A static holder needs no adapter reference, because clicks go through the listener created
     * in onBindViewHolder.
     */
    public static class QueueHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView action;

        public QueueHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.row_title);
            action = itemView.findViewById(R.id.row_action);
        }
    }
}
