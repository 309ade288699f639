/*
 * Finds the views of the screen that shows a movie opened from a notification and keeps them in
 * final fields; inflate builds activity_screens_movie_notification and then runs the constructor's
 * lookups.
 */
package com.najlepsieonlinefilmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.najlepsieonlinefilmy.R;

// View holder for activity_screens_movie_notification.xml: the movie opened from a notification.
public final class ActivityMovieNotificationBinding {

    public final View root;
    public final Toolbar toolbar;
    public final ImageView posterImage;
    public final TextView titleText;
    public final TextView overviewText;
    public final View playButton;
    /**
     * castButton, like playButton, is only found by id; no listener is set on it here, so its
     * click is left to the screen's code.
     */
    public final View castButton;

    public ActivityMovieNotificationBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        posterImage = root.findViewById(R.id.posterImage);
        titleText = root.findViewById(R.id.titleText);
        overviewText = root.findViewById(R.id.overviewText);
        playButton = root.findViewById(R.id.playButton);
        castButton = root.findViewById(R.id.castButton);
    }

    public static ActivityMovieNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityMovieNotificationBinding(inflater.inflate(R.layout.activity_screens_movie_notification, parent, attachToParent));
    }
}
