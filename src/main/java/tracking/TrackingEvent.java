package tracking;

// A tracking event identified by its code.
public class TrackingEvent {

    public final int code;

    private TrackingEvent(int code) {
        this.code = code;
    }

    /**
     * Each call makes a new instance, so events compare by code, not by identity.
     */
    public static TrackingEvent forCode(int code) {
        return new TrackingEvent(code);
    }
}
