/*
 * Looks up the network search box, the two lists, the no-results container and its text once from
 * the inflated tree.
 */
package com.najlepsieonlinefilmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;

// View holder for fragment_networks.xml: the network search box, the networks, the titles grid and its empty view.
public final class FragmentNetworksBinding {

    public final View root;
    public final SearchView searchView;
    public final RecyclerView networksList;
    public final RecyclerView recyclerView;
    public final View noResultsLayout;
    public final TextView noResultsText;

    /**
     * The field names differ from the ids, which all carry a networks_ prefix, so renaming an id
     * means changing the string here, not the field. searchView must be the AppCompat SearchView
     * in the layout, because the framework SearchView would fail the cast.
     */
    public FragmentNetworksBinding(View root) {
        this.root = root;
        searchView = root.findViewById(R.id.networks_search_view);
        networksList = root.findViewById(R.id.networks_list);
        recyclerView = root.findViewById(R.id.networks_recycler_view);
        noResultsLayout = root.findViewById(R.id.networks_no_results_layout);
        noResultsText = root.findViewById(R.id.networks_no_results_text);
    }

    public static FragmentNetworksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentNetworksBinding(inflater.inflate(R.layout.fragment_networks, parent, attachToParent));
    }
}
