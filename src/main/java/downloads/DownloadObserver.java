/*
 * Observes the stored record of one tapped download row, using the handler, context and item given
 * at construction. For each value it receives, it either shows a download_not_found toast or puts
 * the record on the item and its name in the row title.
 */
package downloads;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.ui.downloadmanager.ui.main.DownloadItem;

import downloadentries.DownloadEntry;

// The stored record of a tapped download row: shows its id, or says it is no longer recorded.
public class DownloadObserver implements Observer<DownloadEntry> {

    public final DownloadsAdapter.DownloadHandler handler;
    public final Context context;
    public final DownloadItem item;

    public DownloadObserver(DownloadsAdapter.DownloadHandler handler, Context context, DownloadItem item) {
        this.handler = handler;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onChanged(DownloadEntry entry) {
        // A null value means no record was found; the item and the title are left unchanged.
        if (entry == null) {
            Toast.makeText(context, R.string.download_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        // Runs again on every later change of the record, so item.info follows the newest stored
        // value.
        item.info = entry;
        handler.title.setText(entry.name);
    }
}
