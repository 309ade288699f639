/*
 * Looks up the search box, the results list and both empty-state views once from the inflated
 * tree.
 */
package com.najlepsieonlinefilmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;

// View holder for fragment_search.xml: the search box, the results grid and its empty views.
public final class FragmentSearchBinding {

    public final View root;
    public final SearchView searchView;
    public final RecyclerView searchRecyclerView;
    public final View emptyLayout;
    public final View noResultsLayout;
    public final TextView noResultsText;

    /**
     * The ids use snake case while the fields use camel case. emptyLayout and noResultsLayout are
     * separate lookups, so the layout must define both ids or the missing one stays null.
     * searchView must be the AppCompat SearchView for the cast to succeed.
     */
    public FragmentSearchBinding(View root) {
        this.root = root;
        searchView = root.findViewById(R.id.search_view);
        searchRecyclerView = root.findViewById(R.id.search_recycler_view);
        emptyLayout = root.findViewById(R.id.empty_layout);
        noResultsLayout = root.findViewById(R.id.no_results_layout);
        noResultsText = root.findViewById(R.id.no_results_text);
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentSearchBinding(inflater.inflate(R.layout.fragment_search, parent, attachToParent));
    }
}
