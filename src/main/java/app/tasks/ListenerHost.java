package app.tasks;

// Holds a listener whose selected index a posted task clears.
public final class ListenerHost {

    // A listener that remembers the selected position, -1 for none.
    public static final class Listener {
        public int index;
    }

}
