// Stand-in for Vungle's VungleException: the error reported when an ad cannot be loaded or played.
package com.vungle.warren.error;

public class VungleException extends Exception {

    /**
     * Takes a message, unlike Vungle's, which takes an exception code.
     */
    public VungleException(String message) {
        super(message);
    }
}
