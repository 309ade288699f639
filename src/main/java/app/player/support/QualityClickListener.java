/*
 * Handles a tap on an entry of a quality choice dialog by building a new media model for the
 * chosen stream and playing it on the owning player. The constructor captures the title, URLs,
 * quality list, episode list and indexes when the dialog is built. The media, season and series
 * details are read from the player's controller only when the tap arrives.
 */
package app.player.support;

import android.content.DialogInterface;

import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.episodes.EpisodeItem;
import stream.MediaSourceBuilder;
import player.controller.PlayerController;
import quality.QualityOption;
import resources.ResourceState;

public final class QualityClickListener implements DialogInterface.OnClickListener {
    public final EasyPlexMainPlayer.StreamLinksCallback owner;
    public final String title;
    public final String url;
    public final String quality;
    /**
     * This is a raw list whose items must be QualityOption. The dialog's option index is used
     * directly as a position in it, so the dialog entries must follow this list's order.
     */
    public final ArrayList sources;
    public final String referer;
    public final Integer seasonNumber;
    public final ResourceState episodeList;
    /**
     * Index into episodeList's episodes; the episode at this position supplies the id, name and
     * vote average for the model.
     */
    public final int episodeIndex;
    public final int serverIndex;
    public final int resumeFrom;
    public final int resumeTo;

    public QualityClickListener(EasyPlexMainPlayer.StreamLinksCallback owner, String title, String url, String quality, ArrayList sources, String referer, Integer seasonNumber, ResourceState episodeList, int episodeIndex, int serverIndex, int resumeFrom, int resumeTo) {
        this.owner = owner;
        this.title = title;
        this.url = url;
        this.quality = quality;
        this.sources = sources;
        this.referer = referer;
        this.seasonNumber = seasonNumber;
        this.episodeList = episodeList;
        this.episodeIndex = episodeIndex;
        this.serverIndex = serverIndex;
        this.resumeFrom = resumeFrom;
        this.resumeTo = resumeTo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int option) {
        // this$0 is the player that encloses the StreamLinksCallback instance.
        EasyPlexMainPlayer player = owner.this$0;
        // The episode's vote average goes through Float.parseFloat, so a null value or a
        // non-numeric string throws here and playMedia is never reached; an option outside the
        // sources list throws IndexOutOfBoundsException in the same way.
        player.mediaModel = MediaSourceBuilder.build(((PlayerController) player.getPlayerController()).getMediaId(), null,
                title, url, quality, ((QualityOption) sources.get(option)).url, referer, null, seasonNumber,
                ((PlayerController) player.getPlayerController()).getSeasonId(),
                String.valueOf(((EpisodeItem) episodeList.getEpisodes().get(episodeIndex)).getId()), ((PlayerController) player.getPlayerController()).getSerieId(),
                ((EpisodeItem) episodeList.getEpisodes().get(episodeIndex)).getName(),
                ((PlayerController) player.getPlayerController()).getSeasonId(), episodeIndex,
                String.valueOf(((EpisodeItem) episodeList.getEpisodes().get(episodeIndex)).getId()),
                ((PlayerController) player.getPlayerController()).getSeasonNumber(), serverIndex, null,
                ((PlayerController) player.getPlayerController()).getMediaName(),
                ((PlayerController) player.getPlayerController()).getMediaCover(), resumeFrom, resumeTo,
                ((PlayerController) player.getPlayerController()).getMediaGenre(),
                ((PlayerController) player.getPlayerController()).getMediaType(),
                Float.parseFloat(((EpisodeItem) episodeList.getEpisodes().get(episodeIndex)).getVoteAverage()));
        // Playback starts only after mediaModel is replaced, so the field always reflects what
        // is playing.
        player.playMedia(player.mediaModel);
    }
}
