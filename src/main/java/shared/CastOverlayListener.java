package shared;

import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import com.google.android.gms.cast.framework.CastStateListener;

import java.util.function.Supplier;

// A screen's Cast state listener: once a device is found, the screen's introductory overlay task is posted over its
// Cast menu item.
public final class CastOverlayListener implements CastStateListener {

    private final Supplier<MenuItem> anchor;
    private final Runnable overlay;

    public CastOverlayListener(Supplier<MenuItem> anchor, Runnable overlay) {
        this.anchor = anchor;
        this.overlay = overlay;
    }

    @Override
    public void onCastStateChanged(int newState) {
        // State 1 is NO_DEVICES_AVAILABLE.
        if (newState != 1 && anchor.get().isVisible()) {
            new Handler(Looper.getMainLooper()).post(overlay);
        }
    }
}
