/*
 * Handles a click in a stream-choice dialog by casting to a connected Cast session or by launching
 * the in-app player with the chosen stream. The constructor captures every playback detail up
 * front, and onClick uses the clicked position as an index into streams, whose entries are read as
 * QualityOption, to get the URL. Without a connected session, it builds the player media through
 * MediaSourceBuilder and stores that media on the shared controller. It then passes the built
 * media and the raw Media to the player activity in an Intent.
 */
package app.ui.actions;

import android.content.DialogInterface;
import android.content.Intent;

import stream.MediaSourceBuilder;
import app.episodes.EpisodeItem;
import sources.StreamSourceList;
import quality.QualityOption;

import com.google.android.gms.cast.framework.CastSession;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

public final class CastPlayerClickListener
        implements DialogInterface.OnClickListener {
    public final PlayerLaunchHandler handler;
    public final CastSession castSession;
    public final Media media;
    /**
     * A raw list of stream options. Each entry is cast to QualityOption when it is read, and the
     * dialog's which value must be a valid index into this list.
     */
    public final ArrayList streams;
    public final String mediaType;
    public final String mediaName;
    public final String imageUrl;
    public final int linkIndex;
    public final String subtitleUrl;
    public final Integer episodeId;
    public final String seasonId;
    public final String episodeCode;
    public final String serieName;
    public final String seasonName;
    public final String episodeName;
    public final String episodeOverview;
    public final int hlsMode;
    public final String episodeTmdb;
    public final Integer seasonNumber;
    public final Integer serieId;
    public final float rating;

    public CastPlayerClickListener(PlayerLaunchHandler handler,
                                   CastSession castSession, Media media,
                                   ArrayList streams, String mediaType,
                                   String mediaName, String imageUrl,
                                   int linkIndex, String subtitleUrl,
                                   Integer episodeId, String seasonId,
                                   String episodeCode, String serieName,
                                   String seasonName, String episodeName,
                                   String episodeOverview, int hlsMode,
                                   String episodeTmdb, Integer seasonNumber,
                                   Integer serieId, float rating) {
        this.handler = handler;
        this.castSession = castSession;
        this.media = media;
        this.streams = streams;
        this.mediaType = mediaType;
        this.mediaName = mediaName;
        this.imageUrl = imageUrl;
        this.linkIndex = linkIndex;
        this.subtitleUrl = subtitleUrl;
        this.episodeId = episodeId;
        this.seasonId = seasonId;
        this.episodeCode = episodeCode;
        this.serieName = serieName;
        this.seasonName = seasonName;
        this.episodeName = episodeName;
        this.episodeOverview = episodeOverview;
        this.hlsMode = hlsMode;
        this.episodeTmdb = episodeTmdb;
        this.seasonNumber = seasonNumber;
        this.serieId = serieId;
        this.rating = rating;
    }

    @Override
    public final void onClick(DialogInterface dialog,
                              int which) {
        // Both branches use the clicked stream (which).
        if (castSession != null && castSession.isConnected()) {
            // Cast the first episode of the first season with the chosen stream
            handler.callbacks.castEpisode(
                    (EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0),
                    castSession,
                    ((QualityOption) streams.get(which)).url,
                    media);
        } else {
            // The clicked row picks the URL: clicking the third row (which = 2) passes the url of
            // streams.get(2). The media id, stream type, external id and cover image come from
            // media, and the genre comes from the controller. The result is stored on the shared
            // controller before it is put in the Intent below.
            handler.callbacks.controller.playerMedia = MediaSourceBuilder.build(media.getId(), null, mediaType, mediaName,
                    imageUrl, ((QualityOption) streams.get(which)).url, subtitleUrl, null, episodeId, seasonId,
                    episodeCode, serieName, seasonName, episodeName, null, episodeOverview, media.getStreamType(),
                    hlsMode, null, media.getExternalId(), episodeTmdb, seasonNumber, serieId,
                    handler.callbacks.controller.currentGenre, media.getCoverImage(), rating);
            Intent intent = new Intent(handler.callbacks.controller.context, EasyPlexMainPlayer.class);
            // The Intent carries two extras under fixed keys: the built player media and the
            // original Media object.
            intent.putExtra("easyplex_media_key", handler.callbacks.controller.playerMedia);
            intent.putExtra("movie", media);
            // Launches through the controller's context, so the player starts from whatever
            // context that controller holds.
            handler.callbacks.controller.context.startActivity(intent);
        }
    }
}
