// Stand-in for the Cast framework's SessionManager: keeps session listeners (a/e add/remove) and the current session (c()), which stays null as no device is found.
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SessionManager {

    private final List<Object[]> listeners = new ArrayList<>();

    SessionManager() {
    }

    /** Adds a listener for sessions of the given type. */
    public synchronized <T extends Session> void a(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (listener == null) {
            throw new IllegalArgumentException("SessionManagerListener can't be null");
        }
        if (sessionClass == null) {
            throw new IllegalArgumentException("sessionClass can't be null");
        }
        listeners.add(new Object[] {listener, sessionClass});
    }

    /** Removes a listener added with the same session type. */
    public synchronized <T extends Session> void e(SessionManagerListener<T> listener, Class<T> sessionClass) {
        Iterator<Object[]> it = listeners.iterator();
        while (it.hasNext()) {
            Object[] entry = it.next();
            if (entry[0] == listener && entry[1] == sessionClass) {
                it.remove();
            }
        }
    }

    /** The current session, or null when there is none: no device is ever found, so none starts. */
    public synchronized Session c() {
        return null;
    }

    public synchronized CastSession getCurrentCastSession() {
        Session session = c();
        return session instanceof CastSession ? (CastSession) session : null;
    }
}
