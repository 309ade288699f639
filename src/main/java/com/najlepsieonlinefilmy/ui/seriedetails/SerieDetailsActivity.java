package com.najlepsieonlinefilmy.ui.seriedetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.Session;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.TokenManager;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.databinding.ActivitySerieDetailsBinding;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.player.cast.ExpandedControlsActivity;
import com.najlepsieonlinefilmy.ui.viewmodels.SerieDetailViewModel;

import app.ads.dialog.DetailsUpdateObserver;
import app.episodes.EpisodeItem;
import app.settings.UserSettings;
import app.ui.AnimeUtils;
import app.ui.AppActivity;
import config.ConfigSource;
import episodes.ItemListResult;
import repository.AnimeRepository;
import repository.MediaRepository;
import resources.ResourceState;
import shared.CastOverlayHost;
import sources.StreamSourceList;
import stream.MediaSourceBuilder;

// The series details screen: shows the serie passed under "movie" and the episode its history resumes.
public class SerieDetailsActivity extends AppActivity implements CastOverlayHost {

    // Read by the ad callbacks only to load this class.
    public static int CLASS_INIT;

    public ActivitySerieDetailsBinding binding;
    public MenuItem castAnchor;
    public IntroductoryOverlay castOverlay;
    public Session castSession;

    private SerieDetailViewModel serieDetailViewModel;
    public UserSettings settingsManager;
    public ConfigSource authManager;
    public TokenManager tokenManager;
    public AnimeRepository animeRepository;
    private MediaRepository mediaRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySerieDetailsBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        castAnchor = binding.toolbar.getMenu().add(R.string.screens_cast);

        serieDetailViewModel = new ViewModelProvider(this).get(SerieDetailViewModel.class);
        settingsManager = new UserSettings(this);
        authManager = new ConfigSource(this);
        tokenManager = new TokenManager(this);
        animeRepository = new AnimeRepository(this);
        mediaRepository = new MediaRepository(this);

        Media media = (Media) getIntent().getSerializableExtra("movie");
        binding.toolbar.setTitle(media.getName());
        binding.titleText.setText(media.getName());
        binding.overviewText.setText(media.getOverview());
        AnimeUtils.loadImage(this, binding.posterImage, media.getPosterPath());
        // History saved under type "1" for this serie drives the resume section.
        mediaRepository.historyDao.getHistory(Integer.parseInt(media.getId()), "1").observe(this, new DetailsUpdateObserver(this, media));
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

    // A resume record arrived for the history entry: the resume button can be used.
    public void onResumeLoaded() {
        binding.resumePlay.setVisibility(View.VISIBLE);
    }

    // Plays the episode a history entry points at, with the first of its links.
    public void playFromHistory(History history, Media media) {
        if (media.getSeasons() == null) {
            return;
        }
        for (StreamSourceList season : media.getSeasons()) {
            for (EpisodeItem episode : season.getEpisodes()) {
                if (String.valueOf(episode.getId()).equals(history.episodeId)
                        && episode.getVideos() != null && !episode.getVideos().isEmpty()) {
                    ItemListResult video = episode.getVideos().get(0);
                    startPlayback(this, video.getLink(), history, null, media);
                    return;
                }
            }
        }
    }

    // Plays a history entry from a checked episode response, with the first link of its first episode.
    public static void playFromHistory(SerieDetailsActivity activity, History history, ResourceState state, Media media) {
        EpisodeItem episode = state.getEpisodes().get(0);
        startPlayback(activity, episode.getVideos().get(0).getLink(), history, state, media);
    }

    // Opens the player on the given stream url for the serie's history episode.
    public static void startPlayback(SerieDetailsActivity activity, String url, History history, ResourceState state, Media media) {
        String title = history != null ? history.getEpisodeName() : media.getName();
        String episodeId = history != null ? history.episodeId : null;
        MediaSourceBuilder model = MediaSourceBuilder.build(media.getId(), null, null, "1", title, url,
                media.getPosterPath(), null, null, null, episodeId, media.getId(), title, null, null, null,
                media.getPremium(), null, null, media.getBackdropPath(), media.getPosterPath(), null, null,
                null, media.getName(), media.getVoteAverage());
        Intent intent = new Intent(activity, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", model);
        intent.putExtra("movie", media);
        activity.startActivity(intent);
    }

    // The resume dialog's owner: its rows play the history entry on this screen.
    public static class ResumeCallback {

        public final SerieDetailsActivity outer;

        public ResumeCallback(SerieDetailsActivity outer) {
            this.outer = outer;
        }

        // Loads the history episode's stream on the connected cast device and opens its controls.
        public void cast(ResourceState state, String url) {
            MediaQueueItem item = new MediaQueueItem.Builder(new MediaInfo(url)).setAutoplay(true).build();
            CastSession session = CastContext.getSharedInstance(outer).getSessionManager().getCurrentCastSession();
            session.getRemoteMediaClient().queueLoad(new MediaQueueItem[]{item}, 0, 0, null);
            outer.startActivity(new Intent(outer, ExpandedControlsActivity.class));
        }
    }
}
