/*
 * Finds the movie details screen's toolbar, poster, texts, buttons and cast list by id and holds
 * them in final fields; inflate builds activity_screens_movie_details and hands its tree to the
 * constructor.
 */
package com.najlepsieonlinefilmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;

// View holder for activity_screens_movie_details.xml: the movie details screen.
public final class ActivityMovieDetailsBinding {

    public final View root;
    public final Toolbar toolbar;
    public final ImageView posterImage;
    public final TextView titleText;
    public final TextView overviewText;
    public final TextView genreText;
    public final View playButton;
    /**
     * favoriteButton is an ImageButton here but an ImageView in the anime binding, so each layout
     * must use the class its own binding expects.
     */
    public final ImageButton favoriteButton;
    public final View actionButton;
    public final RecyclerView castRecyclerView;

    public ActivityMovieDetailsBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        posterImage = root.findViewById(R.id.posterImage);
        titleText = root.findViewById(R.id.titleText);
        overviewText = root.findViewById(R.id.overviewText);
        genreText = root.findViewById(R.id.genreText);
        playButton = root.findViewById(R.id.playButton);
        favoriteButton = root.findViewById(R.id.favoriteButton);
        actionButton = root.findViewById(R.id.actionButton);
        castRecyclerView = root.findViewById(R.id.castRecyclerView);
    }

    /**
     * With attachToParent true and a parent given, root becomes that parent and the lookups search
     * its whole subtree.
     */
    public static ActivityMovieDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityMovieDetailsBinding(inflater.inflate(R.layout.activity_screens_movie_details, parent, attachToParent));
    }
}
