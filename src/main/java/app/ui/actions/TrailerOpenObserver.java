/*
 * Observes Media objects and, for each one, either shows a Wi-Fi warning dialog or opens the
 * trailer preview screen. The choice depends on the "wifi_check" preference, read with a default
 * of false, and on whether the device is off Wi-Fi. Errors and completion are ignored.
 */
package app.ui.actions;

import android.content.Intent;

import app.ui.ConnectionDialogs;
import app.ui.NetworkUtils;
import app.navigation.NavigationHelper;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.trailer.TrailerPreviewActivity;

import org.jetbrains.annotations.NotNull;

public class TrailerOpenObserver implements io.reactivex.Observer {
    public final MediaDetailsController.MediaDetailsCallbacks holder;

    public TrailerOpenObserver(MediaDetailsController.MediaDetailsCallbacks holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {
        // empty
    }

    @Override
    public void onNext(Object o) {
        // The item must be a Media, or the cast throws ClassCastException.
        Media media = (Media) o;
        // Both conditions must hold to block the trailer. With wifi_check unset or false, the
        // trailer opens on any network; with it true, the trailer opens only on Wi-Fi.
        if ((holder.controller.preferences.getBoolean("wifi_check", false)) && (NetworkUtils.isNotOnWifi(holder.controller.context))) {

            ConnectionDialogs.showWifiDialog(holder.controller.context);

        } else {
            Intent i = new Intent(holder.controller.context, TrailerPreviewActivity.class);
            i.putExtra("movie", media);
            holder.controller.context.startActivity(i);
            // Called after startActivity with the same context.
            NavigationHelper.onActivityStarted(holder.controller.context);
        }
    }

    @Override
    public void onError(Throwable e) {
        // empty
    }

    @Override
    public void onComplete() {
        // empty
    }
}
