package checks;

// Argument checks for the merged SDK code.
public final class Preconditions2 {

    private Preconditions2() {
    }

    /** Returns the value; a null one throws NullPointerException naming it. */
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " can not be null");
        }
        return value;
    }
}
