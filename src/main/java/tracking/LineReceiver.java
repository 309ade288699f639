package tracking;

import com.google.gson.JsonObject;

// Takes log lines and JSON events for sending (checkout.MultiTypeHolder, kind 26); both return lines left unsent.
public interface LineReceiver {

    /**
     * Each returned array holds only the lines still unsent.
     */
    String[] flushEvents();

    String[] logStrings(String[] events);

    void logJson(JsonObject eventJson);
}
