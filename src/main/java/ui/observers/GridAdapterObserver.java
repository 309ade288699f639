/*
 * When a non-null paged list arrives, lays the recycler out as a three-column grid with matching
 * spacing, then gives the list to the adapter and attaches it. Null values change nothing.
 */
package ui.observers;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.CastSelectionHandler;
import androidx.paging.PagedList;
import app.paging.RecyclerAdapter;
import app.ui.SpacingItemDecoration;
import app.ui.AnimeUtils;

/**
 * LiveData observer that binds the given adapter to a RecyclerView as a
 * three-column grid once items arrive.
 */
public final class GridAdapterObserver implements Observer {
    public final MainFragment fragment;
    public final RecyclerView recycler;
    public final CastSelectionHandler adapter;

    @Override
    public final void onChanged(Object value) {
        MainFragment fragment = this.fragment;
        RecyclerView recycler = this.recycler;
        // The field is declared as CastSelectionHandler but read as RecyclerAdapter, which
        // compiles only because the former is a RecyclerAdapter.
        RecyclerAdapter adapter = this.adapter;
        PagedList items = (PagedList) value;
        if (items != null) {
            recycler.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
            // Removing index 0 first means repeated emissions replace the spacing rather than
            // stacking it; any other decorations stay.
            if (recycler.getItemDecorationCount() > 0) {
                recycler.removeItemDecorationAt(0);
            }
            recycler.addItemDecoration(new SpacingItemDecoration(3,
                    AnimeUtils.getSpacing(fragment.requireActivity(), 0),
                    true));
            adapter.setItems(items);
            recycler.setAdapter(adapter);
        }
    }

    public GridAdapterObserver(MainFragment fragment, RecyclerView recycler, CastSelectionHandler adapter) {
        this.fragment = fragment;
        this.recycler = recycler;
        this.adapter = adapter;
    }
}
