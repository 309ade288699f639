package shared;

import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastStateListener;

import java.util.function.Supplier;

// A screen's Cast state listener: once a device is found, the screen's introductory overlay task is posted over its
// Cast menu item. It listens while the screen is in front: added to the Cast context on resume, removed on pause.
public final class CastOverlayListener implements CastStateListener, LifecycleEventObserver {

    private final AppCompatActivity screen;
    private final Supplier<MenuItem> anchor;
    private final Runnable overlay;

    public CastOverlayListener(AppCompatActivity screen, Supplier<MenuItem> anchor, Runnable overlay) {
        this.screen = screen;
        this.anchor = anchor;
        this.overlay = overlay;
        // Only the lifecycle observer is registered here; the Cast listener is added at the next
        // resume.
        screen.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Adding on resume and removing on pause keeps the listener out of the Cast context
            // while the screen is in the background.
            CastContext.getSharedInstance(screen).addCastStateListener(this);
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            CastContext.getSharedInstance(screen).removeCastStateListener(this);
        }
    }

    @Override
    public void onCastStateChanged(int newState) {
        // State 1 is NO_DEVICES_AVAILABLE.
        if (newState != 1 && anchor.get().isVisible()) {
            // Every state other than no devices posts the task again; it runs on the main thread
            // after this callback returns.
            new Handler(Looper.getMainLooper()).post(overlay);
        }
    }
}
