package observers;

// A callback of the checkout code that MultiTypeHolder holds; its one member is onUnused.
public interface Observer {

    /**
     * The only member; implementers receive the strings as one array.
     */
    void onUnused(String[] strings);
}
