// Stand-in for Razorpay checkout's analytics/error reporter: records events and errors in the log.
package com.razorpay;

import android.util.Log;

public final class e_2 {
    private static final String TAG = "com.razorpay.checkout";

    private e_2() {
    }

    /** Reports an error with a severity level such as "critical", "error" or "warning". */
    public static void f(Throwable error, String level, String message) {
        Log.e(TAG, "[" + level + "] " + message, error);
    }

    /** Tracks a named analytics event. */
    public static void j(b_2 event) {
        Log.d(TAG, "event: " + event.name().toLowerCase());
    }
}
