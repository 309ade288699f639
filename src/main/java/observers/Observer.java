package observers;

// A callback of the checkout library code merged into MultiTypeHolder; its one member is onUnused.
public interface Observer {

    void onUnused(String[] strings);
}
