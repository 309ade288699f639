// Stand-in for data binding's ObservableInt: an observable int value.
package androidx.databinding;

public class ObservableInt extends BaseObservable {
    /** The stored value; {@code b} always holds the same value (both are read by callers). */
    public int value;
    public int b;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        this.value = value;
        this.b = value;
    }

    public int get() {
        return value;
    }

    public void set(int value) {
        if (value != this.value) {
            this.value = value;
            this.b = value;
            notifyChange();
        }
    }
}
