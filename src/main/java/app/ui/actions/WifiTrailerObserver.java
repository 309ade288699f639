package app.ui.actions;

import android.content.Intent;

import app.helpers.ConnectionDialogs;
import app.helpers.NetworkUtils;
import app.navigation.NavigationHelper;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.trailer.TrailerPreviewActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Observer that opens the trailer preview for an emitted Media, unless the Wi-Fi-only preference
 * is on and the device is on mobile data.
 */
public class WifiTrailerObserver implements wi.j_2 {
    public final MediaDetailsController.MediaDetailsCallbacks holder;

    public WifiTrailerObserver(MediaDetailsController.MediaDetailsCallbacks holder) {
        this.holder = holder;
    }

    @Override
    public void a(@NotNull xi.b_2 d) {
        // empty
    }

    @Override
    public void onNext(@NotNull Object o) {
        // The cast assumes the stream only emits Media; any other type throws ClassCastException
        // here.
        Media media = (Media) o;

        // The preference defaults to false, so with no stored value the trailer always opens.
        if ((holder.controller.preferences.getBoolean("wifi_check", false)) && (NetworkUtils.isOnMobileData(holder.controller.context))) {
            ConnectionDialogs.showWifiWarning(holder.controller.context);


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
