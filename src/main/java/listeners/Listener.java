package listeners;

// Listener of the merged checkout code (checkout.MultiTypeHolder); nothing is called through it.
public interface Listener {
}
