/*
 * Finds the cast card's container, photo, name and role views once from the inflated root. It
 * keeps them in final fields for whoever fills the card.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.najlepsieonlinefilmy.R;

// Binding of item_popular_casters.xml: one cast card (photo, name, role).
public class ItemPopularCastersBinding extends ViewDataBinding {

    public final View container;
    public final ImageView image;
    public final TextView name;
    public final TextView role;

    public ItemPopularCastersBinding(Object bindingComponent, View root) {
        // No observable local fields are tracked, hence 0.
        super(bindingComponent, root, 0);
        container = root.findViewById(R.id.container);
        image = root.findViewById(R.id.image);
        name = root.findViewById(R.id.name);
        role = root.findViewById(R.id.role);
    }
}
