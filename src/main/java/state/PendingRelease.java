package state;

// A release posted to run later; done keeps its helper from running more than once.
public final class PendingRelease {

    /**
     * Starts false, as Java defaults booleans, which means the helper has not yet run.
     */
    public boolean done;
    public Helper helper;

    // The work the release runs.
    public interface Helper {
        void execute();
    }

}
