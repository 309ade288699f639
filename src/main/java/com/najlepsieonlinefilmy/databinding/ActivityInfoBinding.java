/*
 * Looks up the toolbar, poster, title, overview and filmography list of activity_screens_info once
 * and keeps them in final fields; inflate builds the layout first and then calls the constructor.
 */
package com.najlepsieonlinefilmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;

// View holder for activity_screens_info.xml: a title screen with poster, title and text.
public final class ActivityInfoBinding {

    public final View root;
    public final Toolbar toolbar;
    public final ImageView posterImage;
    public final TextView titleText;
    public final TextView overviewText;
    // The cast details screen's list of the actor's titles.
    public final RecyclerView filmography;

    public ActivityInfoBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        posterImage = root.findViewById(R.id.posterImage);
        titleText = root.findViewById(R.id.titleText);
        overviewText = root.findViewById(R.id.overviewText);
        // This list shows no rows until its user sets a layout manager and an adapter, such as one
        // fed by the pages of getFilmography.
        filmography = root.findViewById(R.id.filmography);
    }

    public static ActivityInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityInfoBinding(inflater.inflate(R.layout.activity_screens_info, parent, attachToParent));
    }
}
