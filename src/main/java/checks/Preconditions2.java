package checks;

// Argument checks of the SDK code that MultiTypeHolder and the other checkout classes hold.
public final class Preconditions2 {

    private Preconditions2() {
    }

    /** Returns the value; a null one throws NullPointerException naming it. */
    public static <T> T checkNotNull(T value, String name) {
        // Only null fails. Any other value is returned as is, so the check can be used inline.
        if (value == null) {
            throw new NullPointerException(name + " can not be null");
        }
        return value;
    }
}
