package state;

// A flag a posted task sets once its work may go on.
public final class FlagHolder {

    /**
     * Starts false, because Java defaults a boolean field to false. The posted task sets it.
     */
    public boolean ready;

}
