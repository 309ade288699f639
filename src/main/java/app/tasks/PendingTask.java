package app.tasks;

// A task whose owner is told through its Callback; TaggedCallback implements that callback.
public interface PendingTask {

    // Marks the callback side of a pending task.
    interface Callback {
    }
}
