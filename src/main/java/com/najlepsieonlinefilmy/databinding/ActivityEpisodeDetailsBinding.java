/*
 * Holds the four views of activity_screens_episode_details, found by id in the constructor after
 * inflate builds the layout; any id the layout lacks leaves its field null.
 */
package com.najlepsieonlinefilmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.najlepsieonlinefilmy.R;

// View holder for activity_screens_episode_details.xml: the episode details screen.
public final class ActivityEpisodeDetailsBinding {

    public final View root;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView overviewText;
    /**
     * playButton is a plain View, so any view class may sit at that id.
     */
    public final View playButton;

    public ActivityEpisodeDetailsBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        titleText = root.findViewById(R.id.titleText);
        overviewText = root.findViewById(R.id.overviewText);
        playButton = root.findViewById(R.id.playButton);
    }

    public static ActivityEpisodeDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityEpisodeDetailsBinding(inflater.inflate(R.layout.activity_screens_episode_details, parent, attachToParent));
    }
}
