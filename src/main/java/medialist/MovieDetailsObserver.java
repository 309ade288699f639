package medialist;

import android.content.Intent;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.ui.ConnectionDialogs;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

// A tapped movie of a media list, once its details have loaded: opens its details screen; a failed load shows the connection dialog.
public class MovieDetailsObserver implements Observer<Media> {

    public final MediaListHost.DetailsNavigator navigator;

    public MovieDetailsObserver(MediaListHost.DetailsNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Media media) {
        Intent intent = new Intent(navigator.host.context, MovieDetailsActivity.class);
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
