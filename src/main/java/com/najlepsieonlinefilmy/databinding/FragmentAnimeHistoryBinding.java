/*
 * Holds the history list and the view laid out beside it, both found once from the inflated tree.
 */
package com.najlepsieonlinefilmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;

// View holder for fragment_screens_anime_history.xml: the anime watching history list.
public final class FragmentAnimeHistoryBinding {

    public final View root;
    public final RecyclerView recyclerView;
    public final View emptyLayout;

    /**
     * Either lookup returns null if the layout lacks its id. The binding only finds these views
     * and sets no visibility on them.
     */
    public FragmentAnimeHistoryBinding(View root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyLayout = root.findViewById(R.id.emptyLayout);
    }

    public static FragmentAnimeHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentAnimeHistoryBinding(inflater.inflate(R.layout.fragment_screens_anime_history, parent, attachToParent));
    }
}
