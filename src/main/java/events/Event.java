package events;

// One analytics event waiting in an EventQueue: its type, a JSON text or log lines, and a flag.
public class Event {

    public final int type;
    public final String json;
    /**
     * The array is stored as given, not copied, so later changes to it show here.
     */
    public final String[] lines;
    /** Kept as the caller gives it (1 in most calls, 0 for the first copy of logged lines). */
    public final int flag;

    /**
     * Private; create is the only way to build an Event.
     */
    private Event(int type, String json, String[] lines, int flag) {
        this.type = type;
        this.json = json;
        this.lines = lines;
        this.flag = flag;
    }

    public static Event create(int type, String json, String[] lines, int flag) {
        return new Event(type, json, lines, flag);
    }
}
