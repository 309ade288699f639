package favorites;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import app.tasks.TaskRunnable;
import app.ui.history.ReviewHistoryDialogs;
import details.DetailResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

// Result of removing a title from the watching history on the server: on success shows the screen's done view, on failure says so.
public class HistoryRemovedObserver implements Observer<DetailResult> {

    public final ReviewHistoryDialogs.ReviewHistoryHandler handler;

    public HistoryRemovedObserver(ReviewHistoryDialogs.ReviewHistoryHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull DetailResult result) {
        new TaskRunnable(handler).run();
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Toast.makeText(handler.itemView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
