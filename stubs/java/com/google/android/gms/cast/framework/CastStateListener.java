// Stand-in for the Cast framework's CastStateListener: told of Cast state changes.
package com.google.android.gms.cast.framework;

public interface CastStateListener {

    void onCastStateChanged(int newState);
}
