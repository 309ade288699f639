package streamtasks;

import com.najlepsieonlinefilmy.data.local.entity.Stream;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;

import app.ui.history.StreamDialogs;
import common.ActionRunnable;

// Deletes a favourite stream of the streams list from the local database; run off the main thread.
public class DeleteStreamTask implements ActionRunnable {

    public final StreamDialogs.StreamHandler handler;
    public final Stream stream;

    public DeleteStreamTask(StreamDialogs.StreamHandler handler, Stream stream) {
        this.handler = handler;
        this.stream = stream;
    }

    @Override
    public void run() {
        // The row's view serves only as a context. The delete runs on whatever thread runs this
        // task, so the caller keeps it off the main thread.
        AppDatabase.getInstance(handler.itemView.getContext()).streamDao().delete(stream);
    }
}
