package ui.observers;

import androidx.lifecycle.Observer;

import com.easyplex.easyplexsupportedhosts.Utils.Uti;

/**
 * Observer for {@link Uti} values; it only casts the value and does nothing
 * else with it.
 */
public final class UtiObserver implements Observer {
    /**
     * Stateless, so one shared instance serves every registration.
     */
    public static final UtiObserver INSTANCE = new UtiObserver();

    @Override
    public final void onChanged(Object value) {
        // A null value passes the cast, but any non-Uti value throws ClassCastException.
        Uti uti = (Uti) value;
    }
}
