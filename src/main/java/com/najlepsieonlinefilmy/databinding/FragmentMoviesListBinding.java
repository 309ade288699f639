/*
 * Looks up the clear-history and plans controls once from the inflated lists settings layout.
 */
package com.najlepsieonlinefilmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.najlepsieonlinefilmy.R;

// View holder for fragment_screens_movies_list.xml: the account lists settings.
public final class FragmentMoviesListBinding {

    public final View root;
    public final View clearHistoryButton;
    public final View plansButton;

    /**
     * Both controls are typed View, so any element type works for them in the layout. A missing id
     * gives null.
     */
    public FragmentMoviesListBinding(View root) {
        this.root = root;
        clearHistoryButton = root.findViewById(R.id.clearHistoryButton);
        plansButton = root.findViewById(R.id.plansButton);
    }

    public static FragmentMoviesListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentMoviesListBinding(inflater.inflate(R.layout.fragment_screens_movies_list, parent, attachToParent));
    }
}
