/*
 * Finds the screen's single RecyclerView once after inflation and exposes it next to the root.
 */
package com.najlepsieonlinefilmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;

// View holder for fragment_screens_main.xml: the content grid.
public final class FragmentMainBinding {

    public final View root;
    public final RecyclerView recyclerView;

    /**
     * If the layout has no recyclerView id the field is null. An element of another class under
     * that id throws ClassCastException on assignment.
     */
    public FragmentMainBinding(View root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentMainBinding(inflater.inflate(R.layout.fragment_screens_main, parent, attachToParent));
    }
}
