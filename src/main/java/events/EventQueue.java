package events;

import java.util.concurrent.ConcurrentLinkedQueue;

// Events waiting to be sent, in arrival order; callers may enqueue from any thread.
public class EventQueue {

    public final ConcurrentLinkedQueue<Event> events = new ConcurrentLinkedQueue<>();

    public void enqueue(Event event) {
        // Unbounded and never blocks; a null event throws NullPointerException.
        events.add(event);
    }
}
