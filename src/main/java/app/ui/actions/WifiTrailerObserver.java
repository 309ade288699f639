/*
 * Opens the trailer preview for each Media it observes, unless the "wifi_check" preference is on
 * and the device is not on Wi-Fi, in which case a Wi-Fi dialog is shown instead. The context and
 * preferences come from the shared controller, and the subscription, error and completion
 * callbacks do nothing.
 */
package app.ui.actions;

import android.content.Intent;

import app.ui.ConnectionDialogs;
import app.ui.NetworkUtils;
import app.navigation.NavigationHelper;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.trailer.TrailerPreviewActivity;

import org.jetbrains.annotations.NotNull;

public class WifiTrailerObserver implements io.reactivex.Observer {
    public final MediaDetailsController.MediaDetailsCallbacks holder;

    public WifiTrailerObserver(MediaDetailsController.MediaDetailsCallbacks holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {
        // empty
    }

    @Override
    public void onNext(@NotNull Object o) {
        // Any emitted item that is not a Media makes this cast throw ClassCastException.
        Media media = (Media) o;

        // With wifi_check true on mobile data, the dialog is shown and no activity starts. With
        // wifi_check true on Wi-Fi, or false on any network, the else branch runs.
        if ((holder.controller.preferences.getBoolean("wifi_check", false)) && (NetworkUtils.isNotOnWifi(holder.controller.context))) {
            ConnectionDialogs.showWifiDialog(holder.controller.context);


        } else {

            Intent i = new Intent(holder.controller.context, TrailerPreviewActivity.class);
            i.putExtra("movie", media);
            holder.controller.context.startActivity(i);
            NavigationHelper.onActivityStarted(holder.controller.context);
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // empty
    }

    @Override
    public void onComplete() {
        // empty
    }
}
