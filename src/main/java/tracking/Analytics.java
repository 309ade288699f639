package tracking;

import android.util.Log;

// Reports tracking events and counts the requests that finished.
public class Analytics {

    /**
     * Counts up from zero, once per onRequestFinished call.
     */
    public int finishedRequests;

    public static void report(TrackingEvent event) {
        Log.d("Analytics", "event " + event.code);
    }

    public void onRequestFinished() {
        finishedRequests++;
    }
}
