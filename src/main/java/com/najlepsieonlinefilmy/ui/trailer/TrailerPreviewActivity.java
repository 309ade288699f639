/*
 * Fills the shared info layout with the title, overview and backdrop of the Media that the
 * launching Intent carries under "movie".
 */
package com.najlepsieonlinefilmy.ui.trailer;

import android.os.Bundle;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.databinding.ActivityInfoBinding;

import app.ui.AnimeUtils;
import app.ui.AppActivity;

// The trailer preview screen of the title passed under "movie".
public class TrailerPreviewActivity extends AppActivity {

    public ActivityInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInfoBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);

        // Without a Media under this key, media is null and the next line throws.
        Media media = (Media) getIntent().getSerializableExtra("movie");
        binding.toolbar.setTitle(media.getTitle());
        binding.titleText.setText(media.getTitle());
        binding.overviewText.setText(media.getOverview());
        // The backdrop, not a poster, goes into posterImage.
        AnimeUtils.loadImage(this, binding.posterImage, media.getBackdropPath());
    }
}
