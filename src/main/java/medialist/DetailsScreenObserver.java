// A tapped title of a media list, once its details have loaded: opens the details screen of its type; a failed load shows the connection dialog.
package medialist;

import android.content.Intent;

import com.najlepsieonlinefilmy.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

import app.ui.ConnectionDialogs;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DetailsScreenObserver implements Observer<Media> {

    public final MediaListHost.DetailsNavigator navigator;
    // The details screen the loaded title opens in, under "movie".
    private final Class<?> screen;

    public DetailsScreenObserver(MediaListHost.DetailsNavigator navigator, Class<?> screen) {
        this.navigator = navigator;
        this.screen = screen;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Media media) {
        // This context must be able to start an activity without FLAG_ACTIVITY_NEW_TASK, as an
        // activity can.
        Intent intent = new Intent(navigator.host.context, screen);
        intent.putExtra("movie", media);
        navigator.host.context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {
        ConnectionDialogs.showError(navigator.host.context);
    }

    /**
     * A source that completes without emitting a title opens nothing and shows no dialog.
     */
    @Override
    public void onComplete() {
    }
}
