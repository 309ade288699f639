/*
 * Reloads the player's current title with an unpacked subtitle file. run reaches the player
 * through the holder's adapter and points at 1.<format> in the app's external files directory. It
 * copies every field of the player's current MediaSourceBuilder except the language, subtitle path
 * and subtitle format, and stores the result on the adapter. It then updates the player, turns
 * subtitles on and sets the controller's subtitle label to the language.
 */
package app.player;

import android.os.Environment;

import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;

import app.listeners.ItemListAdapter;
import player.controller.PlayerController;
import stream.MediaSourceBuilder;

// Runs once a downloaded subtitles zip has been unpacked: plays the current title again with the unpacked subtitle file.
public final class PlaybackStarter implements Runnable {
    public final ItemListAdapter.ItemViewHolder holder;
    // The subtitle format ("srt", "vtt", "ass"), which names the unpacked file 1.<format>.
    public final String format;
    public final String language;

    public PlaybackStarter(ItemListAdapter.ItemViewHolder holder, String format, String language) {
        this.holder = holder;
        this.format = format;
        this.language = language;
    }

    @Override
    public void run() {
        ItemListAdapter adapter = holder.adapter;
        EasyPlexMainPlayer player = adapter.player;
        // This directory must be the same one the zip was unpacked into, or the path will name a
        // file that does not exist.
        File dir = adapter.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
        // For example, format "vtt" gives <dir>/1.vtt.
        String subtitlePath = new File(dir, "1." + format).getAbsolutePath();
        MediaSourceBuilder current = player.mediaModel;
        // Arguments are positional and must follow build's parameter order. Only the language,
        // subtitle path and subtitle format differ from the current model.
        adapter.mediaSource = MediaSourceBuilder.build(current.id, language, current.server, current.type, current.title,
                current.link, current.poster, subtitlePath, current.episodeNumber, current.seasonId, current.episodeId,
                current.serieId, current.episodeName, current.seasonNumber, current.episodePosition, current.episodeTmdb,
                current.premium, current.vip, format, current.backdrop, current.posterPath, current.hasRecap,
                current.skipRecapStart, current.genre, current.mediaName, current.rating);
        // The adapter keeps the new source before the player switches to it.
        player.updateMedia(adapter.mediaSource);
        player.setSubtitleActive(true);
        ((PlayerController) player.getPlayerController()).subtitlesLabel.set(language);
    }
}
