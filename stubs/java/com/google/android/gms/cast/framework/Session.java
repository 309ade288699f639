// Stand-in for the Cast framework's Session: a session with a receiver device; c() is the obfuscated isConnected().
package com.google.android.gms.cast.framework;

public abstract class Session {

    /** No receiver device is ever reached here, so a session is never connected. */
    public boolean isConnected() {
        return false;
    }

    public boolean c() {
        return isConnected();
    }
}
