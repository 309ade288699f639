// Result of a change a row asked the server for: on success the row's screen shows its done view, on failure says so.
package app.ui.history;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import details.DetailResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class DoneViewObserver implements Observer<DetailResult> {

    // The row whose context shows the failure.
    private final RecyclerView.ViewHolder row;

    protected DoneViewObserver(RecyclerView.ViewHolder row) {
        this.row = row;
    }

    /**
     * The subscription is not kept, so it cannot be cancelled from here.
     */
    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull DetailResult result) {
        // Any emitted result counts as success, and its contents are not read. Each emission shows
        // the done view again.
        showDone();
    }

    // Runs the TaskRunnable made for the row's own handler type, which shows the done view.
    protected abstract void showDone();

    @Override
    public void onError(@NotNull Throwable e) {
        Toast.makeText(row.itemView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
