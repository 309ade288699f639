/*
 * A base activity that sets up Cast support only when the launching intent asks for it. onCreate
 * reads the flag from the intent extras and, if Google services are available, gets the shared
 * cast context and its session manager. onResume registers this activity as a cast-state and
 * session listener, and onPause removes both registrations, so listening happens only while the
 * activity is in the foreground. Of the listener callbacks, only n does anything: it closes the
 * activity, and the rest have empty bodies.
 */
package app.player.support;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.common.internal.Preconditions;

import playservices.GoogleServices;

public class CastActivity extends FragmentActivity implements SessionManagerListener<Session>,
        CastStateListener {
    public SessionManager sessionManager;
    public CastContext castContext;
    /**
     * Defaults to false, so with no intent, no extras or no "_enable_chromecast_" key, none of the
     * cast setup in onCreate, onResume or onPause runs.
     */
    public boolean enableChromecast = false;

    @Override
    public void c(Session session, int i) {

    }

    @Override
    public void d(Session session, String s) {

    }

    @Override
    public void e(Session session, int i) {

    }

    @Override
    public void g(Session session, int i) {

    }

    @Override
    public void onCastStateChanged(int i) {

    }

    @Override
    public void n(Session session, String s) {
        // Any call to n ends this activity, whatever session or string it receives.
        finish();
    }

    @Override
    public void o(Session session, boolean b) {

    }

    @Override
    public void q(Session session, int i) {

    }

    @Override
    public void r(Session session) {

    }

    @Override
    public void h(Session session) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getExtras();
        }
        // The containsKey check keeps the false default when the key is absent rather than relying
        // on getBoolean's fallback.
        if (bundle != null && bundle.containsKey("_enable_chromecast_")) {
            enableChromecast = bundle.getBoolean("_enable_chromecast_");
        }
        if (enableChromecast && GoogleServices.isAvailable(this)) {
            try {
                castContext = CastContext.getSharedInstance(this);
                // Both fields stay null if no context is obtained or an exception is thrown here,
                // which is why onPause and onResume test them before use.
                if (castContext != null) sessionManager = castContext.getSessionManager();
            } catch (Exception error) {
                String s = error.getMessage();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (enableChromecast) {
            // This mirrors the registration done in onResume, and each field is null-checked on
            // its own because onCreate may have left either unset.
            if (castContext != null) castContext.removeCastStateListener(this);
            if (sessionManager != null) {
                Preconditions.e("Must be called from the main thread.");
                sessionManager.removeSessionManagerListener(this, Session.class);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (enableChromecast) {
            if (GoogleServices.isAvailable(this)) {
                try {
                    if (sessionManager != null) sessionManager.getCurrentSession();
                } catch (Exception error) {
                    String s = error.getMessage();

                }
            }
            if (GoogleServices.isAvailable(this)) {
                try {
                    // sessionManager is assigned in onCreate right after a non-null castContext is
                    // obtained, so this branch relies on that pairing.
                    if (castContext != null) {
                        castContext.addCastStateListener(this);
                        Preconditions.e("Must be called from the main thread.");
                        sessionManager.addSessionManagerListener(this, Session.class);
                    }
                } catch (Exception e) {
                    String s = e.getMessage();

                }
            }

        }
    }
}
