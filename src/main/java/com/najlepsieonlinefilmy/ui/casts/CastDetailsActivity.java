package com.najlepsieonlinefilmy.ui.casts;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.najlepsieonlinefilmy.data.model.credits.Cast;
import com.najlepsieonlinefilmy.databinding.ActivityInfoBinding;
import com.najlepsieonlinefilmy.ui.viewmodels.CastViewModel;

import app.ui.AnimeUtils;
import app.ui.AppActivity;

// The actor screen: shows the cast member passed under "cast" and, through its view model, the filmography.
public class CastDetailsActivity extends AppActivity {

    public ActivityInfoBinding binding;
    public CastViewModel castViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInfoBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        castViewModel = new ViewModelProvider(this).get(CastViewModel.class);

        Cast cast = (Cast) getIntent().getSerializableExtra("cast");
        binding.toolbar.setTitle(cast.getName());
        binding.titleText.setText(cast.getName());
        AnimeUtils.loadImage(this, binding.posterImage, cast.getProfilePath());
    }
}
