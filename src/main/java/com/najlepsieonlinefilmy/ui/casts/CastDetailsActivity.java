/*
 * Builds the actor screen: onCreate reads the Cast passed under "cast", shows its name in the
 * toolbar and title, and loads its profile image. It then attaches an empty CastMoviesAdapter to
 * the filmography list and observes the LiveData that CastViewModel.filmography returns for the
 * repository's apiService and the cast id.
 */
package com.najlepsieonlinefilmy.ui.casts;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.najlepsieonlinefilmy.data.model.credits.Cast;
import com.najlepsieonlinefilmy.databinding.ActivityInfoBinding;
import com.najlepsieonlinefilmy.ui.viewmodels.CastViewModel;

import app.ads.dialog.DetailsObserver;
import app.listeners2.CastMoviesAdapter;
import app.ui.AnimeUtils;
import app.ui.AppActivity;
import repository.AnimeRepository;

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

        // The extra is read before anything else uses cast, so the intent must carry a Cast under
        // this key.
        Cast cast = (Cast) getIntent().getSerializableExtra("cast");
        binding.toolbar.setTitle(cast.getName());
        binding.titleText.setText(cast.getName());
        AnimeUtils.loadImage(this, binding.posterImage, cast.getProfilePath());
        // The filmography: DetailsObserver 1 hands each page list to the adapter.
        CastMoviesAdapter castAdapter = new CastMoviesAdapter();
        binding.filmography.setLayoutManager(new LinearLayoutManager(this));
        binding.filmography.setAdapter(castAdapter);
        // The numeric id goes to the view model as text, so an id of 42 is sent as "42".
        castViewModel.filmography(new AnimeRepository(this).apiService, String.valueOf(cast.getId()))
                .observe(this, new DetailsObserver(this, castAdapter));
    }
}
