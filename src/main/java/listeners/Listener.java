package listeners;

// Listener of the checkout code (checkout.MultiTypeHolder); nothing is called through it.
public interface Listener {
}
