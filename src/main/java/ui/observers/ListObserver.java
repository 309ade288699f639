/*
 * Rebuilds a recycler's layout whenever a non-null paged list arrives, with kind choosing both the
 * layout and the adapter. Kind 0 uses a single column with the fragment's listAdapter, kind 4 a
 * single column with its linearAdapter, and kinds 1 to 3, 5, 6 and every other value a
 * three-column grid with its gridAdapter. Each path drops the first item decoration, adds a
 * spacing decoration sized to its column count, passes the list to the adapter and then attaches
 * it. Null values leave the recycler unchanged.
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
 * LiveData observer that binds the fragment's list or grid adapter to a
 * RecyclerView once items arrive.
 */
public final class ListObserver implements Observer {
    /**
     * No range check: 7, 100 or -1 reach the default grid path, as 1 to 3, 5 and 6 do.
     */
    public final int kind;

    public final MainFragment fragment;
    public final RecyclerView recycler;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
        // Kind 0 and kind 4 share this layout but feed different adapters, listAdapter here and
        // linearAdapter there.
        case 0: {
            MainFragment fragment = this.fragment;
            RecyclerView recycler = this.recycler;
            PagedList items = (PagedList) value;
            if (items != null) {
                // A fresh layout manager replaces the current one on every emission.
                recycler.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                // Removing only index 0 keeps repeated emissions from stacking spacing
                // decorations.
                if (recycler.getItemDecorationCount() > 0) {
                    recycler.removeItemDecorationAt(0);
                }
                recycler.addItemDecoration(new SpacingItemDecoration(1, AnimeUtils.getSpacing(fragment.requireActivity(), 0), true));
                // Fixed size is set only on the single-column paths, kinds 0 and 4.
                recycler.setHasFixedSize(true);
                fragment.listAdapter.setItems(items);
                recycler.setAdapter(fragment.listAdapter);
            }
            return;
        }
        // Kinds 1, 2, 3, 5, 6 and the default run identical grid code.
        case 1: {
            MainFragment fragment = this.fragment;
            RecyclerView recycler = this.recycler;
            PagedList items = (PagedList) value;
            if (items != null) {
                // The span count of 3 must match the decoration's 3 below, so change
                // both together.
                recycler.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
                if (recycler.getItemDecorationCount() > 0) {
                    recycler.removeItemDecorationAt(0);
                }
                recycler.addItemDecoration(new SpacingItemDecoration(3, AnimeUtils.getSpacing(fragment.requireActivity(), 0), true));
                // The list goes to the shared gridAdapter before it is attached, so all these
                // kinds reuse one adapter instance.
                fragment.gridAdapter.setItems(items);
                recycler.setAdapter(fragment.gridAdapter);
            }
            return;
        }
        // Same as kind 1.
        case 2: {
            MainFragment fragment = this.fragment;
            RecyclerView recycler = this.recycler;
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
        // Same as kind 1.
        case 3: {
            MainFragment fragment = this.fragment;
            RecyclerView recycler = this.recycler;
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
        // Same single-column setup as kind 0, except that the list goes to linearAdapter.
        case 4: {
            MainFragment fragment = this.fragment;
            RecyclerView recycler = this.recycler;
            PagedList items = (PagedList) value;
            if (items != null) {
                recycler.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                if (recycler.getItemDecorationCount() > 0) {
                    recycler.removeItemDecorationAt(0);
                }
                // A span of 1 matches the one-column layout.
                recycler.addItemDecoration(new SpacingItemDecoration(1, AnimeUtils.getSpacing(fragment.requireActivity(), 0), true));
                recycler.setHasFixedSize(true);
                fragment.linearAdapter.setItems(items);
                recycler.setAdapter(fragment.linearAdapter);
            }
            return;
        }
        // Same as kind 1.
        case 5: {
            MainFragment fragment = this.fragment;
            RecyclerView recycler = this.recycler;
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
        // Same as kind 1.
        case 6: {
            MainFragment fragment = this.fragment;
            RecyclerView recycler = this.recycler;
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
        // The fallback is a grid, not a list, so an unknown kind shows three columns.
        default: {
            MainFragment fragment = this.fragment;
            RecyclerView recycler = this.recycler;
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
        }
    }

    /**
     * The switch has only a default label, so both final fields are assigned for every kind, as
     * Java's definite-assignment rule requires.
     */
    public ListObserver(MainFragment fragment, RecyclerView recycler, int kind) {
        this.kind = kind;
        switch (kind) {
        default:
            this.fragment = fragment;
            this.recycler = recycler;
        }
    }
}
