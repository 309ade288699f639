package medialist;

import android.content.Intent;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.ui.ConnectionDialogs;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

// A tapped anime of a media list, once its details have loaded: opens its details screen; a failed load shows the connection dialog.
public class AnimeDetailsObserver implements Observer<Media> {

    public final MediaListHost.DetailsNavigator navigator;

    public AnimeDetailsObserver(MediaListHost.DetailsNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Media media) {
        Intent intent = new Intent(navigator.host.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", media);
        navigator.host.context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {
        ConnectionDialogs.showError(navigator.host.context);
    }

    @Override
    public void onComplete() {
    }
}
