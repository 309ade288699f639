/*
 * Looks up the streaming details views once from the inflated tree: poster, title, overview, play
 * control and favourite icon.
 */
package com.najlepsieonlinefilmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.najlepsieonlinefilmy.R;

// View holder for activity_screens_streaming_details.xml: the streaming channel details screen.
public final class ActivityStreamingDetailsBinding {

    public final View root;
    public final Toolbar toolbar;
    public final ImageView posterImage;
    public final TextView titleText;
    public final TextView overviewText;
    public final View playButton;
    public final ImageView favoriteIcon;

    /**
     * posterImage and favoriteIcon must be ImageViews, and titleText and overviewText must be
     * TextViews, or the casts here fail. playButton only needs to be a View.
     */
    public ActivityStreamingDetailsBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        posterImage = root.findViewById(R.id.posterImage);
        titleText = root.findViewById(R.id.titleText);
        overviewText = root.findViewById(R.id.overviewText);
        playButton = root.findViewById(R.id.playButton);
        favoriteIcon = root.findViewById(R.id.favoriteIcon);
    }

    /**
     * Pass a non-null parent so the layout root's layout_ attributes get params. With
     * attachToParent false the view stays detached, and the caller adds it.
     */
    public static ActivityStreamingDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityStreamingDetailsBinding(inflater.inflate(R.layout.activity_screens_streaming_details, parent, attachToParent));
    }
}
