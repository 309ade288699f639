package app.ui.actions;

import android.content.Intent;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.trailer.TrailerPreviewActivity;

import navigation.NavigationHelper;
import util.ConnectionDialogs;
import util.NetworkUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Opens the trailer screen once the media loads, unless Wi-Fi-only playback is on and the device
 * uses mobile data.
 */
public class TrailerObserver implements wi.j_2 {

    public final FeaturedAdapter.MediaDetailsCallbacks owner;

    public TrailerObserver(FeaturedAdapter.MediaDetailsCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Throwable e) {
        ConnectionDialogs.showError(owner.outer.context);
    }

    @Override
    public void a(@NotNull xi.b_2 d) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(Object o) {
        Media movie = (Media) o;
        // The "wifi_check" preference is false when absent, so the trailer opens on any connection
        // by default.
        boolean wifiCheck = owner.outer.prefs.getBoolean("wifi_check", false);
        if (wifiCheck && NetworkUtils.isMobileConnection(owner.outer.context)) {
            ConnectionDialogs.showWifiWarning(owner.outer.context);
        } else {
            Intent intent = new Intent(owner.outer.context, TrailerPreviewActivity.class);
            intent.putExtra("movie", movie);
            owner.outer.context.startActivity(intent);
            // The transition animation is applied right after startActivity so it affects the
            // screen just launched.
            NavigationHelper.animateTransition(owner.outer.context);
        }
    }
}
