/*
 * Finds each view of the pinned card once from the inflated root and keeps it in a final field, so
 * callers fill the card without repeated lookups.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.najlepsieonlinefilmy.R;

// Binding of item_pinned.xml: one pinned card (thumbnail, title, badges, rating bar and rating text).
public class ItemPinnedBinding extends ViewDataBinding {

    public final View itemCard;
    public final ImageView thumbnail;
    public final TextView title;
    public final TextView premiumBadge;
    public final TextView newEpisodeBadge;
    /**
     * Typed as RatingBar despite its name, so R.id.image must be a RatingBar in this layout, or
     * the assignment throws ClassCastException.
     */
    public final RatingBar image;
    public final TextView poster;

    public ItemPinnedBinding(Object bindingComponent, View root) {
        // The 0 is the number of observable local fields this binding tracks, and none are
        // tracked.
        super(bindingComponent, root, 0);
        // findViewById gives null when the layout has no such id, so any of these fields can be
        // null.
        itemCard = root.findViewById(R.id.item_card);
        thumbnail = root.findViewById(R.id.thumbnail);
        title = root.findViewById(R.id.title);
        premiumBadge = root.findViewById(R.id.premium_badge);
        newEpisodeBadge = root.findViewById(R.id.new_episode_badge);
        image = root.findViewById(R.id.image);
        poster = root.findViewById(R.id.poster);
    }
}
