/*
 * Fills the shared info layout with an Upcoming item that the launching Intent carries under
 * "movie": a fixed toolbar heading, then the item's title, overview and poster.
 */
package com.najlepsieonlinefilmy.ui.upcoming;

import android.os.Bundle;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.model.upcoming.Upcoming;
import com.najlepsieonlinefilmy.databinding.ActivityInfoBinding;

import app.ui.AnimeUtils;
import app.ui.AppActivity;

// The screen of an upcoming title, passed under "movie": its title, overview and poster.
public class UpcomingTitlesActivity extends AppActivity {

    public ActivityInfoBinding binding;
    public Upcoming upcoming;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInfoBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        // A fixed heading; the item's own title goes to titleText below.
        binding.toolbar.setTitle(R.string.screens_upcoming);
        // The Intent must carry an Upcoming under this key, or the next line throws on null.
        upcoming = (Upcoming) getIntent().getSerializableExtra("movie");
        binding.titleText.setText(upcoming.getTitle());
        binding.overviewText.setText(upcoming.getOverview());
        AnimeUtils.loadImage(this, binding.posterImage, upcoming.getPosterPath());
    }
}
