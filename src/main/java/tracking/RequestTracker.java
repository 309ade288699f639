package tracking;

import android.util.Log;

// Counts the requests still pending; once all are sent (state 2) and none is pending, it completes.
public class RequestTracker {

    /**
     * Requests sent but not yet answered. Completion needs this at zero while state is 2.
     */
    public int pendingCount;
    public int state;

    /** Marks the batch done (state 3). */
    public void complete() {
        state = 3;
    }

    public static void recordFailure(Exception exception, int requestCode) {
        Log.w("RequestTracker", "Request " + requestCode + " failed", exception);
    }
}
