// Stand-in for data binding's ViewDataBinding: holds the root view; k() inflates a layout and makes its binding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public abstract class ViewDataBinding extends BaseObservable {

    /** Makes the binding object of one layout from its inflated root view. */
    public interface Factory {
        ViewDataBinding create(Object bindingComponent, View root);
    }

    private static final Map<Integer, Factory> FACTORIES = new HashMap<>();

    /** The root view of the bound layout. */
    public final View e;

    protected ViewDataBinding(View root) {
        this.e = root;
    }

    /**
     * Drops bindingComponent and localFieldCount, which the library's constructor keeps.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this(root);
    }

    public View getRoot() {
        return e;
    }

    /** Registers how bindings of the layout {@code layoutId} are made. */
    public static void register(int layoutId, Factory factory) {
        synchronized (FACTORIES) {
            FACTORIES.put(layoutId, factory);
        }
    }

    /**
     * Inflates {@code layoutId} into {@code parent} (attached only if {@code attachToRoot}) and
     * returns the binding made by the factory registered for that layout.
     *
     * @throws IllegalStateException when no factory is registered for the layout
     */
    public static ViewDataBinding k(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                    boolean attachToRoot, Object bindingComponent) {
        View inflated = inflater.inflate(layoutId, parent, attachToRoot);
        View root = inflated;
        if (attachToRoot && parent != null && inflated == parent) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        Factory factory;
        synchronized (FACTORIES) {
            factory = FACTORIES.get(layoutId);
        }
        if (factory == null) {
            throw new IllegalStateException("No binding registered for layout 0x" + Integer.toHexString(layoutId));
        }
        return factory.create(bindingComponent, root);
    }
}
