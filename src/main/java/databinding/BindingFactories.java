package databinding;

import androidx.databinding.ViewDataBinding;

import com.najlepsieonlinefilmy.R;

// Registers with ViewDataBinding how the layouts inflated through ViewDataBinding.k(...) are bound.
public final class BindingFactories {

    private BindingFactories() {
    }

    /**
     * Call before these layouts are inflated through ViewDataBinding.k(...).
     */
    public static void registerAll() {
        ViewDataBinding.register(R.layout.item_pinned, ItemPinnedBinding::new);
        ViewDataBinding.register(R.layout.row_item_choosed, RowItemChoosedBinding::new);
        ViewDataBinding.register(R.layout.item_popular_casters, ItemPopularCastersBinding::new);
    }
}
