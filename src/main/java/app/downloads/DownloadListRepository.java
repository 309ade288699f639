package app.downloads;

import androidx.lifecycle.MutableLiveData;

import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;

import java.util.List;

import app.ads.dialog.DetailsObserver;
import downloadentries.DownloadEntry;

// Holds the list of download records, kept up to date from the database once it is ready.
public class DownloadListRepository {

    /**
     * Holds no value until the observer first sets one.
     */
    public final MutableLiveData<List<DownloadEntry>> items = new MutableLiveData<>();

    /**
     * Must be built on the main thread: it observes the database's records for as long as the
     * app runs.
     */
    public DownloadListRepository(AppDatabase database) {
        // observeForever has no lifecycle owner, and the observer is never removed here. It keeps
        // this repository reachable while the database's LiveData lives.
        database.downloadDao().observeAll().observeForever(new DetailsObserver(this, database));
    }
}
