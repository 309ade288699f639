/*
 * Wraps one inflated series details layout and looks up its views once, so callers read fields
 * instead of repeating lookups. inflate builds the view tree and hands it to the constructor,
 * which fills every field from that tree. The fields are final, so a binding stays tied to the
 * tree it was built on, and a re-inflated layout needs a new binding.
 */
package com.najlepsieonlinefilmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.ui.animes.SeasonSpinner;

// View holder for activity_screens_serie_details.xml: the views the series details code reads.
public final class ActivitySerieDetailsBinding {

    public final View root;
    public final Toolbar toolbar;
    public final ImageView posterImage;
    public final TextView titleText;
    public final TextView overviewText;
    public final View historyLayout;
    public final TextView historyTitle;
    public final View resumePlay;
    public final View resumeProgressLayout;
    public final ProgressBar resumeProgress;
    public final TextView resumeTimeRemaining;
    public final ImageButton favoriteButton;
    public final View actionButton;
    public final SeasonSpinner seasonsSpinner;
    public final RecyclerView recyclerViewEpisodes;
    public final RecyclerView castRecyclerView;

    /**
     * Each lookup searches root and all of its descendants. An id missing from the tree leaves its
     * field null. An element whose class does not match the field's type throws ClassCastException
     * on assignment, so seasonsSpinner needs a SeasonSpinner element in the layout, and both list
     * fields need RecyclerViews.
     */
    public ActivitySerieDetailsBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        posterImage = root.findViewById(R.id.posterImage);
        titleText = root.findViewById(R.id.titleText);
        overviewText = root.findViewById(R.id.overviewText);
        historyLayout = root.findViewById(R.id.historyLayout);
        historyTitle = root.findViewById(R.id.historyTitle);
        resumePlay = root.findViewById(R.id.resumePlay);
        resumeProgressLayout = root.findViewById(R.id.resumeProgressLayout);
        resumeProgress = root.findViewById(R.id.resumeProgress);
        resumeTimeRemaining = root.findViewById(R.id.resumeTimeRemaining);
        favoriteButton = root.findViewById(R.id.favoriteButton);
        actionButton = root.findViewById(R.id.actionButton);
        seasonsSpinner = root.findViewById(R.id.seasonsSpinner);
        recyclerViewEpisodes = root.findViewById(R.id.recyclerViewEpisodes);
        castRecyclerView = root.findViewById(R.id.castRecyclerView);
    }

    /**
     * When attachToParent is true, LayoutInflater returns parent rather than the new layout, so
     * root is the parent and every lookup covers the whole parent.
     */
    public static ActivitySerieDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivitySerieDetailsBinding(inflater.inflate(R.layout.activity_screens_serie_details, parent, attachToParent));
    }
}
