// Stand-in for data binding's ObservableField: an observable object value.
package androidx.databinding;

public class ObservableField<T> extends j_2<T> {

    public ObservableField() {
        super();
    }

    public ObservableField(T value) {
        super(value);
    }
}
