// Result of removing a favourite stream on the server: on success its row leaves the list.
package app.ui.history;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import details.DetailResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Created with one row's holder; on success it edits that holder's adapter list directly.
 */
public final class StreamCallback implements Observer<DetailResult> {

    public final StreamDialogs.StreamHandler handler;

    public StreamCallback(StreamDialogs.StreamHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull DetailResult result) {
        // The position is read when the result arrives, not when the row was bound, because
        // earlier rows may have been removed meanwhile; for example, a row bound at 3 is at 2
        // after one row above it is gone.
        int position = handler.getAdapterPosition();
        // NO_POSITION means the row is no longer in the adapter, so nothing is removed.
        if (position != RecyclerView.NO_POSITION) {
            // The list must support remove; notifyItemRemoved then animates just that row instead
            // of redrawing all rows.
            handler.owner.items.remove(position);
            handler.owner.notifyItemRemoved(position);
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // The server's error message is shown, and the row stays in place.
        Toast.makeText(handler.itemView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
