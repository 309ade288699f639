// Stand-in for StringCare's SC: it has no decoder, so hidden strings are returned unchanged.
package com.stringcare.library;

public final class SC {

    private SC() {
    }

    /** Returns the given text unchanged. */
    public static String b(String value) {
        return value;
    }

    /** Returns the given text unchanged. */
    public static String c(String value) {
        return value;
    }
}
