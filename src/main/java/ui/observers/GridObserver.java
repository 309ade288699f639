/*
 * Rebuilds a recycler's layout each time a non-null paged list arrives, choosing by kind. Kinds 0
 * to 3 give a three-column grid fed by the fragment's gridAdapter, and any other kind gives a
 * single column fed by its linearAdapter with fixed size set. Each path swaps the first item
 * decoration for a spacing decoration whose column count matches its layout, then hands the list
 * to the adapter before attaching it. Null values leave the recycler untouched.
 */
package ui.observers;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedList;
import app.ui.AnimeUtils;
import app.ui.SpacingItemDecoration;

/**
 * LiveData observer that binds the fragment's grid or linear adapter to a
 * RecyclerView once items arrive.
 */
public final class GridObserver implements Observer {
    /**
     * Fixed at construction with no range check; 4, 10 or -1 all take the linear default.
     */
    public final int kind;

    public final MainFragment fragment;
    public final RecyclerView recycler;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
        // Kinds 0 to 3 run identical code.
        case 0: {
            MainFragment fragment = this.fragment;
            PagedList items = (PagedList) value;
            if (items != null) {
                // A new layout manager replaces the previous one on every emission.
                recycler.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
                // Only index 0 is removed, so repeated emissions keep one spacing decoration
                // instead of stacking them.
                if (recycler.getItemDecorationCount() > 0) {
                    recycler.removeItemDecorationAt(0);
                }
                // The decoration's 3 matches the grid's span count above; change both together.
                recycler.addItemDecoration(new SpacingItemDecoration(3, AnimeUtils.getSpacing(fragment.requireActivity(), 0), true));
                // The fragment's shared gridAdapter receives the list first and is then attached,
                // so kinds 0 to 3 all reuse one adapter instance.
                fragment.gridAdapter.setItems(items);
                recycler.setAdapter(fragment.gridAdapter);
            }
            return;
        }
        // Same as kind 0.
        case 1: {
            MainFragment fragment = this.fragment;
            PagedList items = (PagedList) value;
            if (items != null) {
                recycler.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
                if (recycler.getItemDecorationCount() > 0) {
                    recycler.removeItemDecorationAt(0);
                }
                recycler.addItemDecoration(new SpacingItemDecoration(3, AnimeUtils.getSpacing(fragment.requireActivity(), 0), true));
                fragment.gridAdapter.setItems(items);
                recycler.setAdapter(fragment.gridAdapter);
            }
            return;
        }
        // Same as kind 0.
        case 2: {
            MainFragment fragment = this.fragment;
            PagedList items = (PagedList) value;
            if (items != null) {
                recycler.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
                if (recycler.getItemDecorationCount() > 0) {
                    recycler.removeItemDecorationAt(0);
                }
                recycler.addItemDecoration(new SpacingItemDecoration(3, AnimeUtils.getSpacing(fragment.requireActivity(), 0), true));
                fragment.gridAdapter.setItems(items);
                recycler.setAdapter(fragment.gridAdapter);
            }
            return;
        }
        // Same as kind 0.
        case 3: {
            MainFragment fragment = this.fragment;
            PagedList items = (PagedList) value;
            if (items != null) {
                recycler.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
                if (recycler.getItemDecorationCount() > 0) {
                    recycler.removeItemDecorationAt(0);
                }
                recycler.addItemDecoration(new SpacingItemDecoration(3, AnimeUtils.getSpacing(fragment.requireActivity(), 0), true));
                fragment.gridAdapter.setItems(items);
                recycler.setAdapter(fragment.gridAdapter);
            }
            return;
        }
        // The single-column path uses getActivity for the layout manager but requireActivity for
        // the spacing.
        default: {
            MainFragment fragment = this.fragment;
            PagedList items = (PagedList) value;
            if (items != null) {
                recycler.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                if (recycler.getItemDecorationCount() > 0) {
                    recycler.removeItemDecorationAt(0);
                }
                // A span of 1 matches the one-column layout.
                recycler.addItemDecoration(new SpacingItemDecoration(1, AnimeUtils.getSpacing(fragment.requireActivity(), 0), true));
                // Fixed size is set only on this path; the grid paths leave the flag as they find
                // it.
                recycler.setHasFixedSize(true);
                fragment.linearAdapter.setItems(items);
                recycler.setAdapter(fragment.linearAdapter);
            }
            return;
        }
        }
    }

    /**
     * Callers pick the layout through the kind they pass.
     */
    public GridObserver(MainFragment fragment, RecyclerView recycler, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.recycler = recycler;
    }
}
