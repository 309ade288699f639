/*
 * Receives one loaded Media from RxJava and turns it into navigation. Each emitted item starts the
 * streaming details activity with the Media attached, and an error shows the generic error dialog
 * instead. Subscription and completion are ignored, so nothing is disposed here. The context for
 * both comes from the controller reached through the holder.
 */
package app.ui.actions;

import android.content.Intent;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.ui.ConnectionDialogs;
import app.ui.actions.MediaDetailsController.MediaDetailsCallbacks;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

// Play and info buttons of a featured streaming channel: once it has loaded, opens its details screen, which has the play gate.
public class StreamingObserver implements Observer<Media> {

    public final MediaDetailsCallbacks holder;

    public StreamingObserver(MediaDetailsCallbacks holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Media media) {
        Intent intent = new Intent(holder.controller.context, StreamingetailsActivity.class);
        // The details activity receives the loaded Media under this exact key.
        intent.putExtra("movie", media);
        holder.controller.context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // A failed load opens nothing; only the error dialog appears.
        ConnectionDialogs.showError(holder.controller.context);
    }

    @Override
    public void onComplete() {
    }
}
