/*
 * Finds the chosen-title card's container, poster, title and badge views once from the inflated
 * root. It keeps them in final fields, so filling a row needs no further lookups.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.najlepsieonlinefilmy.R;

// Binding of row_item_choosed.xml: one chosen-title card (poster, title, premium badge).
public class RowItemChoosedBinding extends ViewDataBinding {

    public final View itemCard;
    public final ImageView poster;
    public final TextView title;
    public final TextView premiumBadge;

    public RowItemChoosedBinding(Object bindingComponent, View root) {
        // The 0 says this binding tracks no observable local fields.
        super(bindingComponent, root, 0);
        itemCard = root.findViewById(R.id.item_card);
        poster = root.findViewById(R.id.poster);
        title = root.findViewById(R.id.title);
        premiumBadge = root.findViewById(R.id.premium_badge);
    }
}
