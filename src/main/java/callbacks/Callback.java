package callbacks;

// Request-completion callback of the checkout code (checkout.MultiTypeHolder); nothing is called through it.
public interface Callback {
}
