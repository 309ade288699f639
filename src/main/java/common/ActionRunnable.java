package common;

// A database or UI action run once, off or on the main thread as its caller chooses.
public interface ActionRunnable extends io.reactivex.functions.Action {

    /**
     * Redeclared without throws Exception, so callers need not catch a checked exception.
     */
    @Override
    void run();
}
