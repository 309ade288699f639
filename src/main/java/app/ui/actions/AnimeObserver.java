package app.ui.actions;

import android.content.Intent;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.ui.ConnectionDialogs;
import app.ui.actions.MediaDetailsController.MediaDetailsCallbacks;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

// Info button of a featured anime: once the anime has loaded, opens its details screen.
public class AnimeObserver implements Observer<Media> {

    public final MediaDetailsCallbacks holder;

    public AnimeObserver(MediaDetailsCallbacks holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Media media) {
        Intent intent = new Intent(holder.controller.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", media);
        holder.controller.context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {
        ConnectionDialogs.showError(holder.controller.context);
    }

    @Override
    public void onComplete() {
    }
}
