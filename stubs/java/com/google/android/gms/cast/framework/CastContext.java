// Stand-in for the Cast framework's CastContext: the shared entry point (getSharedInstance) holding the SessionManager and Cast state listeners.
// The one stand-in receiver is named by the system property cast.receiver; without it no device is ever found.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CastContext {

    /** The system property that names the stand-in receiver. */
    public static final String RECEIVER_PROPERTY = "cast.receiver";

    private static CastContext sharedInstance;

    private final Context application;
    private final SessionManager sessionManager = new SessionManager(this);
    private final List<CastStateListener> castStateListeners = new ArrayList<>();

    CastContext(Context application) {
        this.application = application;
    }

    /** One per Application: a new Application gets a new context, with no listeners and no session. */
    public static synchronized CastContext getSharedInstance(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }
        if (sharedInstance == null || sharedInstance.application != context.getApplicationContext()) {
            sharedInstance = new CastContext(context.getApplicationContext());
        }
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** The stand-in receiver's name, or null when the setting names none. */
    static String receiver() {
        String name = System.getProperty(RECEIVER_PROPERTY);
        return name == null || name.isEmpty() ? null : name;
    }

    /** CastState: 1 no devices available, 2 not connected, 4 connected. */
    public synchronized int getCastState() {
        if (receiver() == null) {
            return 1;
        }
        // State 3, connecting, never occurs here, since sessions connect at once; the real
        // framework reports it while connecting.
        return sessionManager.getCurrentCastSession() != null ? 4 : 2;
    }

    /** Adds a Cast state listener; it is kept until removed with removeCastStateListener. With a receiver it is told the state. */
    public synchronized void addCastStateListener(CastStateListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("CastStateListener can't be null");
        }
        if (!castStateListeners.contains(listener)) {
            castStateListeners.add(listener);
        }
        if (receiver() != null) {
            post(listener);
        }
    }

    /** Removes a Cast state listener added with addCastStateListener. */
    public synchronized void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    /** Tells every listener the state after a session started or ended. */
    synchronized void castStateChanged() {
        for (CastStateListener listener : new ArrayList<>(castStateListeners)) {
            post(listener);
        }
    }

    private void post(CastStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (castStateListeners.contains(listener)) {
                listener.onCastStateChanged(getCastState());
            }
        });
    }
}
