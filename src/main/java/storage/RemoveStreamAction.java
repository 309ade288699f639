package storage;

import com.najlepsieonlinefilmy.data.local.entity.Stream;
import com.najlepsieonlinefilmy.ui.viewmodels.StreamingDetailViewModel;

import common.ActionRunnable;

// Removes a streaming channel from the local favourites of the streaming details screen; run off the main thread.
public class RemoveStreamAction implements ActionRunnable {

    public final StreamingDetailViewModel viewModel;
    public final Stream stream;

    public RemoveStreamAction(StreamingDetailViewModel viewModel, Stream stream) {
        this.viewModel = viewModel;
        this.stream = stream;
    }

    @Override
    public void run() {
        // Calls the repository on whatever thread runs this action, so the caller decides which
        // thread that is.
        viewModel.repository.removeStream(stream);
    }
}
