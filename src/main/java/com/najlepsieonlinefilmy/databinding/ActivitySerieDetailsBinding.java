package com.najlepsieonlinefilmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.najlepsieonlinefilmy.R;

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
    }

    public static ActivitySerieDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivitySerieDetailsBinding(inflater.inflate(R.layout.activity_screens_serie_details, parent, attachToParent));
    }
}
