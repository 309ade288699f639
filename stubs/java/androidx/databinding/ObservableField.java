// Stand-in for data binding's ObservableField: an observable object value (get, set/g, change notification).
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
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
