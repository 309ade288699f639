// Stand-in for the Cast framework's CastStateListener: told of Cast state changes; k(int) is the obfuscated name some callers override.
package com.google.android.gms.cast.framework;

public interface CastStateListener {

    /** Entry point for a state change; by default hands it to k(int). */
    default void onCastStateChanged(int newState) {
        k(newState);
    }

    /** Obfuscated form of onCastStateChanged, for listeners that override this name instead. */
    default void k(int newState) {
    }
}
