package app.paging;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

// Base of the paged list adapters: rows come from a PagedList handed over with setItems.
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class RecyclerAdapter extends PagedListAdapter<Object, RecyclerView.ViewHolder> {

    // The callback is raw because the rows are Object; each subclass passes one typed to its own
    // row class, hence the suppressed warnings.
    protected RecyclerAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    /**
     * Shows the given page list; the rows are diffed against the current ones.
     */
    public void setItems(PagedList items) {
        // A null list clears the rows.
        submitList(items);
    }
}
