// Stand-in for the Cast framework's Session: a session with a receiver device.
package com.google.android.gms.cast.framework;

public abstract class Session {

    /** Set by the SessionManager while the session is connected to the stand-in receiver. */
    boolean connected;

    public boolean isConnected() {
        return connected;
    }
}
