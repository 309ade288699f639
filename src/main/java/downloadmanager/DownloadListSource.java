/*
 * Declares storage operations for download entries: inserting one entry or an array of them,
 * deleting one, and observing the full list as LiveData.
 */
package downloadmanager;

import androidx.lifecycle.LiveData;

import downloadentries.DownloadEntry;

import java.util.List;

public interface DownloadListSource {
    void insertAll(DownloadEntry[] entry);

    void insert(DownloadEntry entry);

    void delete(DownloadEntry entry);

    LiveData<List<DownloadEntry>> observeAll();
}
