package com.najlepsieonlinefilmy.ui.moviedetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.Session;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.databinding.ActivityMovieDetailsBinding;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.viewmodels.MovieDetailViewModel;

import app.settings.UserSettings;
import app.ui.AnimeUtils;
import app.ui.AppActivity;
import responses.MediaResponse;
import shared.CastOverlayHost;
import stream.MediaSourceBuilder;
import util.CastHelper;

// The movie details screen: shows the movie passed under "movie" and plays the stream chosen for it.
public class MovieDetailsActivity extends AppActivity implements CastOverlayHost {

    // Read by the ad callbacks only to load this class.
    public static int CLASS_INIT;

    public ActivityMovieDetailsBinding binding;
    public MenuItem castAnchor;
    public IntroductoryOverlay castOverlay;
    public Session castSession;
    public UserSettings settings;
    // The intent extra under which the player receives the movie's player model.
    public final String detailsKey = "easyplex_media_key";

    private MovieDetailViewModel movieDetailViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMovieDetailsBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        castAnchor = binding.toolbar.getMenu().add(R.string.screens_cast);

        movieDetailViewModel = new ViewModelProvider(this).get(MovieDetailViewModel.class);
        settings = new UserSettings(this);

        Media media = (Media) getIntent().getSerializableExtra("movie");
        binding.toolbar.setTitle(media.getTitle());
        binding.titleText.setText(media.getTitle());
        binding.overviewText.setText(media.getOverview());
        AnimeUtils.loadImage(this, binding.posterImage, media.getPosterPath());
    }

    @Override
    protected void onResume() {
        super.onResume();
        castSession = CastContext.getSharedInstance(this).getSessionManager().c();
    }

    @Override
    public void setCastOverlay(IntroductoryOverlay overlay) {
        castOverlay = overlay;
    }

    // Sends the chosen stream of the movie to the connected Cast device.
    public void castMedia(Media media, int position, String url) {
        String genre = media.getGenres() != null && !media.getGenres().isEmpty() ? media.getGenres().get(0).getName() : null;
        CastHelper.startCasting(this, media, genre, url, binding.toolbar);
    }

    // Hands the chosen stream to the player picker.
    public void playStream(Media media, int position, String url, MediaResponse response) {
        AnimeUtils.playStream(this, url, media, response);
    }

    // Opens the in-app player on the chosen stream, passing the player model under the given key.
    public void launchPlayer(Media media, int position, String key, String url, MediaResponse response) {
        MediaSourceBuilder model = MediaSourceBuilder.build(media.getId(), null, response.getServer(), "0", media.getTitle(), url,
                media.getPosterPath(), null, null, null, null, null, null, null, position, null,
                media.getPremium(), null, null, media.getBackdropPath(), media.getPosterPath(), null, null,
                null, media.getTitle(), media.getVoteAverage());
        Intent intent = new Intent(this, EasyPlexMainPlayer.class);
        intent.putExtra(key, model);
        intent.putExtra("movie", media);
        startActivity(intent);
    }

    // The stream dialog's owner: its quality rows play on this screen.
    public static class MovieStreamHolder {

        public final MovieDetailsActivity outer;

        public MovieStreamHolder(MovieDetailsActivity outer) {
            this.outer = outer;
        }
    }
}
