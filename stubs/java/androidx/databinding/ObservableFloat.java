// Stand-in for data binding's ObservableFloat: an observable float value.
package androidx.databinding;

public class ObservableFloat extends BaseObservable {
    /** The stored value. */
    public float b;

    public ObservableFloat() {
    }

    public ObservableFloat(float value) {
        this.b = value;
    }

    public float get() {
        return b;
    }

    public void set(float value) {
        // Float.compare treats NaN as equal to NaN and 0f as different from -0f, unlike the
        // library's != test.
        if (Float.compare(value, b) != 0) {
            b = value;
            notifyChange();
        }
    }
}
