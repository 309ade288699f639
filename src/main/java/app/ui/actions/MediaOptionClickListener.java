package app.ui.actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.player.activities.EmbedActivity;
import com.najlepsieonlinefilmy.util.FileDownloader;

import java.util.List;

import app.episodes.EpisodeItem;
import app.listeners.InterstitialMediaAdapter;
import app.player.support.SubtitleFileCallback;
import app.player.support.SubtitleSourceTask;
import episodes.ItemListResult;
import player.controller.PlayerController;
import sources.StreamSourceList;
import stream.MediaSourceBuilder;
import subtitle.SubtitleTrack;

// A choice made in one of the player's list dialogs: a server of a suggested title's first episode, or a subtitle track of what is playing.
public final class MediaOptionClickListener implements DialogInterface.OnClickListener {
    /**
     * Exactly one pair is set: adapter and media for a server choice, or player and tracks for a
     * subtitle choice. The other pair stays null.
     */
    public final InterstitialMediaAdapter adapter;
    public final Media media;
    public final EasyPlexMainPlayer player;
    public final List<SubtitleTrack> tracks;

    public MediaOptionClickListener(InterstitialMediaAdapter adapter, Media media) {
        this.adapter = adapter;
        this.media = media;
        this.player = null;
        this.tracks = null;
    }

    public MediaOptionClickListener(EasyPlexMainPlayer player, List<SubtitleTrack> tracks) {
        this.adapter = null;
        this.media = null;
        this.player = player;
        this.tracks = tracks;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the adapter field tells the two forms apart; the subtitle form leaves it null.
        if (adapter != null) {
            playServer(which);
        } else {
            loadSubtitle(which);
        }
    }

    // Plays the chosen server of the title's first episode, as the adapter plays its first server when no choice is offered.
    private void playServer(int which) {
        // Only the first season's first episode is offered, and which indexes its videos in the
        // order the dialog listed them. An empty season or episode list throws here.
        StreamSourceList season = media.getSeasons().get(0);
        EpisodeItem episode = season.getEpisodes().get(0);
        ItemListResult video = episode.getVideos().get(which);
        // An embed link opens in EmbedActivity and no stream model is built.
        if (video.getEmbed() == 1) {
            Intent intent = new Intent(adapter.context, EmbedActivity.class);
            intent.putExtra("link", video.getLink());
            adapter.context.startActivity(intent);
            return;
        }
        // The season always gets a leading "0": season 3, episode 5 "Pilot" gives "S03E5 : Pilot",
        // and season 12 gives "S012E5 : Pilot".
        String seasonName = "S0" + season.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
        // The model is kept on the adapter and then played. The adapter's context must be the
        // player activity, or the cast throws ClassCastException.
        adapter.streamLink = MediaSourceBuilder.build(media.getId(), null, video.getServer(), "1", seasonName,
                video.getLink(), episode.getStillPath(), null, episode.getEpisodeNumber(), season.getSeasonNumber(),
                String.valueOf(episode.getId()), String.valueOf(season.getId()), episode.getName(), season.getSeasonNumber(),
                null, String.valueOf(episode.getId()), media.getHd(), video.getSourceId(), null, media.getReleaseYear(),
                media.getPosterPath(), episode.getDuration(), episode.getRating(), adapter.genreName, media.getRuntime(),
                episode.getVoteAverage());
        ((EasyPlexMainPlayer) adapter.context).playSource(adapter.streamLink);
    }

    // The chosen track's zip is downloaded and unpacked (SubtitleFileCallback), and what is playing plays again with
    // it once the download has had its time (SubtitleSourceTask); a movie takes the variants 0, an episode 1.
    private void loadSubtitle(int which) {
        // Only source type "0" takes variant 0. Any other value, null included, takes variant 1.
        int variant = "0".equals(((PlayerController) player.getPlayerController()).getSourceType()) ? 0 : 1;
        // Every choice downloads to the same subs.zip path.
        String zip = player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";
        new FileDownloader(zip, new SubtitleFileCallback(player, tracks, which, variant)).execute(tracks.get(which).getUrl());
        player.setSubtitleActive(true);
        // The reload is not tied to the download finishing. It runs after 4000 ms whether or not
        // the file has arrived.
        new Handler(Looper.getMainLooper()).postDelayed(new SubtitleSourceTask(player, tracks, which, variant), 4000L);
    }
}
