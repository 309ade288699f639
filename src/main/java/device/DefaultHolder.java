package device;

// The shared do-nothing crypter that app.payment.Task (kind 9) starts with.
public final class DefaultHolder {

    /**
     * The one shared instance; the private constructor allows no other.
     */
    public static final DefaultHolder INSTANCE = new DefaultHolder();

    private DefaultHolder() {
    }
}
