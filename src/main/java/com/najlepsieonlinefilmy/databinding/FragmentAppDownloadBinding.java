/*
 * Looks up the updates list, its empty-state view and the loading indicator once from the inflated
 * tree.
 */
package com.najlepsieonlinefilmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;

// View holder for fragment_screens_app_download.xml: the app updates list.
public final class FragmentAppDownloadBinding {

    public final View root;
    public final RecyclerView recyclerView;
    public final View emptyLayout;
    public final View progressBar;

    /**
     * progressBar is typed as a plain View, so only View methods such as visibility are reachable
     * without a cast. Missing ids yield null.
     */
    public FragmentAppDownloadBinding(View root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyLayout = root.findViewById(R.id.emptyLayout);
        progressBar = root.findViewById(R.id.progressBar);
    }

    public static FragmentAppDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentAppDownloadBinding(inflater.inflate(R.layout.fragment_screens_app_download, parent, attachToParent));
    }
}
