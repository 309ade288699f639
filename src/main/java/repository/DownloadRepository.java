package repository;

import android.content.Context;

import com.najlepsieonlinefilmy.data.local.dao.DownloadDao;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;

// Repository of the app's download records in the local database.
public class DownloadRepository {

    public final DownloadDao downloadDao;

    public DownloadRepository(Context context) {
        this(AppDatabase.getInstance(context));
    }

    /**
     * Only the download DAO is taken; the database object itself is not kept.
     */
    public DownloadRepository(AppDatabase database) {
        this.downloadDao = database.downloadDao();
    }
}
