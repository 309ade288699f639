// Stand-in for data binding's observable value holder (base of ObservableField): get, set/g, change notification.
package androidx.databinding;

public class j_2<T> extends BaseObservable {
    private T value;

    public j_2() {
    }

    public j_2(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    /** Stores the value and notifies callbacks when it differs from the current one. */
    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }

    /** Same as {@link #set(Object)}. */
    public void g(T value) {
        set(value);
    }
}
