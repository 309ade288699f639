package app.tasks;

// The holder of a pending task, paired with it in TaggedCallback.
public class TaskOwner {
}
