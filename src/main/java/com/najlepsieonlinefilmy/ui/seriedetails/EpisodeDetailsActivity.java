package com.najlepsieonlinefilmy.ui.seriedetails;

import android.content.Intent;
import android.os.Bundle;

import com.najlepsieonlinefilmy.data.local.TokenManager;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.najlepsieonlinefilmy.databinding.ActivityEpisodeDetailsBinding;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import app.listeners.ClickListener;
import app.settings.UserSettings;
import app.ui.AppActivity;
import config.ConfigSource;
import stream.MediaSourceBuilder;

// The episode details screen: shows the latest episode passed under "episode" and plays it behind the play gate.
public class EpisodeDetailsActivity extends AppActivity {

    // Read by the ad callbacks only to load this class.
    public static int CLASS_INIT;

    public ActivityEpisodeDetailsBinding binding;
    public UserSettings settingsManager;
    public ConfigSource authManager;
    public TokenManager tokenManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEpisodeDetailsBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        settingsManager = new UserSettings(this);
        authManager = new ConfigSource(this);
        tokenManager = new TokenManager(this);
        // Without an "episode" extra the screen stays empty and the play button has no listener.
        LatestEpisodes episode = (LatestEpisodes) getIntent().getSerializableExtra("episode");
        if (episode != null) {
            showEpisode(episode);
        }
    }

    // Shows the episode and lets its play button go through the play gate.
    public void showEpisode(LatestEpisodes episode) {
        binding.toolbar.setTitle(episode.getTitle());
        binding.titleText.setText(episode.getName());
        // For example, season 2, episode 5 reads "S2 E5".
        binding.overviewText.setText("S" + episode.getSeasonNumber() + " E" + episode.getEpisodeNumber());
        // The click goes through ClickListener rather than straight to playEpisode.
        binding.playButton.setOnClickListener(new ClickListener(this, episode));
    }

    // The unlock ad has closed (AdClosedListener 3): the episode plays.
    public void loadEpisode(LatestEpisodes episode) {
        // Once the ad has closed, nothing else is checked before playback.
        playEpisode(episode);
    }

    // Opens the player on the episode's link, with the episode's id, its title's id (which Info asks for) and the
    // episode type ("1" or "anime") the other episode paths pass.
    public void playEpisode(LatestEpisodes episode) {
        // Any type other than "anime", including null, is sent as "1".
        String type = "anime".equals(episode.getType()) ? "anime" : "1";
        // The episodes list must not be empty: get(0) throws before the player opens.
        MediaSourceBuilder model = MediaSourceBuilder.build(String.valueOf(episode.getId()), null, null, type, episode.getName(),
                episode.getLink(), null, null, episode.getEpisodeNumber(), null, String.valueOf(episode.getEpisodes().get(0).getId()), String.valueOf(episode.getId()),
                episode.getName(), episode.getSeasonNumber(), null, null, episode.getPremium(), null, null, null, null,
                null, null, null, episode.getTitle(), null);
        Intent intent = new Intent(this, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", model);
        startActivity(intent);
    }
}
