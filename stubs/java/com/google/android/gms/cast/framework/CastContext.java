// Stand-in for the Cast framework's CastContext: the shared entry point (getSharedInstance / e) holding the SessionManager and Cast state listeners.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CastContext {

    private static CastContext sharedInstance;

    private final SessionManager sessionManager = new SessionManager();
    private final List<CastStateListener> castStateListeners = new ArrayList<>();

    CastContext() {
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    /** Obfuscated form of getSharedInstance. */
    public static CastContext e(Context context) {
        return getSharedInstance(context);
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** Obfuscated form of getSessionManager. */
    public SessionManager d() {
        return getSessionManager();
    }

    /** Adds a Cast state listener; it is kept until removed with g. */
    public synchronized void a(CastStateListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("CastStateListener can't be null");
        }
        if (!castStateListeners.contains(listener)) {
            castStateListeners.add(listener);
        }
    }

    /** Removes a Cast state listener added with a. */
    public synchronized void g(CastStateListener listener) {
        castStateListeners.remove(listener);
    }
}
