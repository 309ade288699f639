/*
 * Opens the trailer screen for a media item emitted by an RxJava stream. When the user has asked
 * for Wi-Fi-only playback and the device is not on Wi-Fi, a Wi-Fi dialog is shown instead. Stream
 * errors show a connection error dialog.
 */
package app.ui.actions;

import android.content.Intent;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.trailer.TrailerPreviewActivity;

import app.navigation.NavigationHelper;
import app.ui.ConnectionDialogs;
import app.ui.NetworkUtils;

import org.jetbrains.annotations.NotNull;

public class TrailerObserver implements io.reactivex.Observer {

    public final MediaDetailsController.MediaDetailsCallbacks owner;

    public TrailerObserver(MediaDetailsController.MediaDetailsCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Throwable e) {
        ConnectionDialogs.showError(owner.controller.context);
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(Object o) {
        // Emissions must be Media, or the cast throws ClassCastException.
        Media movie = (Media) o;
        // A missing wifi_check preference counts as false, so by default the trailer opens on any
        // network.
        boolean wifiCheck = owner.controller.preferences.getBoolean("wifi_check", false);
        if (wifiCheck && NetworkUtils.isNotOnWifi(owner.controller.context)) {
            ConnectionDialogs.showWifiDialog(owner.controller.context);
        } else {
            Intent intent = new Intent(owner.controller.context, TrailerPreviewActivity.class);
            // The trailer screen receives the media under the extra key "movie".
            intent.putExtra("movie", movie);
            owner.controller.context.startActivity(intent);
            // Runs after startActivity, once the trailer activity has been requested.
            NavigationHelper.onActivityStarted(owner.controller.context);
        }
    }
}
