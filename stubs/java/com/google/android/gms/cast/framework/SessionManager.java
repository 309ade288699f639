// Stand-in for the Cast framework's SessionManager: keeps session listeners and the current session.
// A session starts when the stand-in receiver is picked from the Cast menu item and ends with endCurrentSession;
// listeners hear h (starting) and d (started), then r (ending) and n (ended).
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SessionManager {

    private final CastContext castContext;
    private final List<Object[]> listeners = new ArrayList<>();
    private CastSession current;
    private int sessions;

    SessionManager(CastContext castContext) {
        this.castContext = castContext;
    }

    /** Adds a listener for sessions of the given type. */
    public synchronized <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (listener == null) {
            throw new IllegalArgumentException("SessionManagerListener can't be null");
        }
        if (sessionClass == null) {
            throw new IllegalArgumentException("sessionClass can't be null");
        }
        listeners.add(new Object[] {listener, sessionClass});
    }

    /** Removes a listener added with the same session type. */
    public synchronized <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        Iterator<Object[]> it = listeners.iterator();
        while (it.hasNext()) {
            Object[] entry = it.next();
            if (entry[0] == listener && entry[1] == sessionClass) {
                it.remove();
            }
        }
    }

    /** The current session, or null when there is none. */
    public synchronized Session getCurrentSession() {
        return current;
    }

    public synchronized CastSession getCurrentCastSession() {
        Session session = getCurrentSession();
        return session instanceof CastSession ? (CastSession) session : null;
    }

    /** Connects to the stand-in receiver (picked from the Cast menu item). */
    synchronized void startSession() {
        if (current != null || CastContext.receiver() == null) {
            return;
        }
        CastSession session = new CastSession();
        String sessionId = "session-" + (++sessions);
        for (SessionManagerListener<Session> listener : listeners(session)) {
            listener.h(session);
        }
        session.connected = true;
        current = session;
        for (SessionManagerListener<Session> listener : listeners(session)) {
            listener.d(session, sessionId);
        }
        castContext.castStateChanged();
    }

    /** Ends the current session, if any; its receiver queue goes with it. */
    public synchronized void endCurrentSession(boolean stopCasting) {
        // stopCasting is ignored here; the real manager stops the receiver app when it is true and
        // otherwise only disconnects.
        CastSession session = current;
        if (session == null) {
            return;
        }
        for (SessionManagerListener<Session> listener : listeners(session)) {
            listener.r(session);
        }
        session.connected = false;
        current = null;
        for (SessionManagerListener<Session> listener : listeners(session)) {
            listener.n(session, "session-" + sessions);
        }
        castContext.castStateChanged();
    }

    @SuppressWarnings("unchecked")
    private List<SessionManagerListener<Session>> listeners(Session session) {
        List<SessionManagerListener<Session>> matching = new ArrayList<>();
        for (Object[] entry : new ArrayList<>(listeners)) {
            if (((Class<?>) entry[1]).isInstance(session)) {
                matching.add((SessionManagerListener<Session>) entry[0]);
            }
        }
        return matching;
    }
}
