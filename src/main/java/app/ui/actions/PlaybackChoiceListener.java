/*
 * Handles the choice of a stream source in a dialog, using the clicked index as the position in a
 * list of sources. Kind 0 reads the media's own videos, while other kinds read the first episode
 * of the first season and gather its details for the player. Both paths copy a non-empty header
 * and user agent into shared static stream settings, then take one route in order: an embedded
 * page, a link to resolve (episode path only), a connected cast session, or a player started
 * locally. The holder's controller supplies the context and settings and stores the current genre,
 * player and player media.
 */
package app.ui.actions;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.cast.framework.CastSession;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.genres.Genre;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.player.activities.EmbedActivity;

import java.util.Iterator;
import java.util.Objects;

import app.episodes.EpisodeItem;
import episodes.ItemListResult;
import stream.MediaSourceBuilder;
import player.VideoPlayer;
import sources.StreamSourceList;
import app.ui.AdConfig2;
import app.ui.AnimeUtils;
import responses.MediaResponse;

public final class PlaybackChoiceListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the source list, and in the episode path it also sets the type string passed to the
     * player.
     */
    public final int kind;
    public final MediaDetailsController.MediaDetailsCallbacks holder;
    public final Media media;
    /**
     * May be null; a null or disconnected session skips the casting branch.
     */
    public final CastSession castSession;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MediaDetailsController.MediaDetailsCallbacks holder;
        Media media;
        Intent intent;
        String value;
        CastSession castSession;
        VideoPlayer videoPlayer;
        // Kind 0 plays from the media's own videos list; any other kind plays the first episode of
        // the first season.
        // Kind 2 plays it as an anime's, so the player records it as the anime it is.
        switch (kind) {
            case 0:
                holder = this.holder;
                media = this.media;
                castSession = this.castSession;
                Objects.requireNonNull(holder);
                // which is the dialog item index and must be a valid position in the videos list,
                // or get throws IndexOutOfBoundsException.
                if (((MediaResponse) media.getVideos().get(which)).getHeader() != null && !((MediaResponse) media.getVideos().get(which)).getHeader().isEmpty()) {
                    // The static header is overwritten only when the chosen source has a non-empty
                    // one, so otherwise the value left by an earlier playback stays in place.
                    AdConfig2.streamHeader = ((MediaResponse) media.getVideos().get(which)).getHeader();
                }
                if (((MediaResponse) media.getVideos().get(which)).getUserAgent() != null && !((MediaResponse) media.getVideos().get(which)).getUserAgent().isEmpty()) {
                    AdConfig2.streamUserAgent = ((MediaResponse) media.getVideos().get(which)).getUserAgent();
                }
                // Branch order matters: an embed flag of 1 wins even while casting, and the picker
                // setting is consulted only when no session is connected.
                if (((MediaResponse) media.getVideos().get(which)).getEmbed() == 1) {
                    holder.openEmbed(((MediaResponse) media.getVideos().get(which)).getLink());
                } else if (castSession != null && castSession.isConnected()) {
                    holder.castMovie(media, ((MediaResponse) media.getVideos().get(which)).getLink());
                } else if (holder.controller.settings.getSettings().isPickerEnabled() == 1) {
                    // A picker setting of 1 passes the link, the server and the whole source entry
                    // to playWithOptions, while any other value goes straight to
                    // AnimeUtils.startPlayer.
                    holder.playWithOptions(media, ((MediaResponse) media.getVideos().get(which)).getLink(), ((MediaResponse) media.getVideos().get(which)).getServer(), (MediaResponse) media.getVideos().get(which));
                } else {
                    AnimeUtils.startPlayer(holder.controller.context, media, ((MediaResponse) media.getVideos().get(which)).getLink());
                }
                return;
            default:
                holder = this.holder;
                media = this.media;
                castSession = this.castSession;
                Objects.requireNonNull(holder);
                // Every lookup here takes season 0 and episode 0, so an empty seasons or episodes
                // list throws IndexOutOfBoundsException before anything plays.
                if (((ItemListResult) ((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getHeader() != null && !((ItemListResult) ((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getHeader().isEmpty()) {
                    AdConfig2.streamHeader = ((ItemListResult) ((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getHeader();
                }
                if (((ItemListResult) ((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getUserAgent() != null && !((ItemListResult) ((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getUserAgent().isEmpty()) {
                    AdConfig2.streamUserAgent = ((ItemListResult) ((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getUserAgent();
                }
                String streamId = String.valueOf(((StreamSourceList) media.getSeasons().get(0)).getId());
                // The episode number and the vote average are parsed from strings before any
                // branch is chosen, so a non-numeric value throws NumberFormatException and the
                // click starts nothing.
                Integer episodeNumber = Integer.parseInt(((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getEpisodeNumber());
                String episodeTitle = ((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getName();
                String episodeImdb = String.valueOf(((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getId());
                // releaseDate is read from the season number, the same value as seasonNumber, and
                // it is what the title below prints after "S0".
                String releaseDate = ((StreamSourceList) media.getSeasons().get(0)).getSeasonNumber();
                String seasonNumber = ((StreamSourceList) media.getSeasons().get(0)).getSeasonNumber();
                String episodeIdForPlayer = String.valueOf(((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getId());
                String description = ((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getOverview();
                float rate = Float.parseFloat(((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getVoteAverage());
                String server = ((ItemListResult) ((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getServer();
                // For season "1", episode number "3" and name "Pilot" this gives "S01E3 : Pilot".
                String movieTitle = "S0" + releaseDate + "E" + ((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getEpisodeNumber() + " : " + ((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getName();
                String playerPoster = media.getPosterPath();
                Integer hasRecap = ((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getHasRecap();
                Integer skipRecapStart = ((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getSkipRecapStart();
                int vip = ((ItemListResult) ((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getVip();
                // Each genre overwrites currentGenre, so the last genre in the list is kept; an
                // empty list leaves the value from earlier use.
                Iterator genreIterator = media.getGenres().iterator();
                while (genreIterator.hasNext()) {
                    Genre nextGenre = (Genre) genreIterator.next();
                    holder.controller.currentGenre = nextGenre.getName();
                }

                // An embed flag of 1 opens the link in the embed activity without resolving or
                // casting.
                if (((ItemListResult) ((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getEmbed() == 1) {
                    intent = new Intent(holder.controller.context, EmbedActivity.class);
                    intent.putExtra("link", ((ItemListResult) ((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getLink());
                    holder.controller.context.startActivity(intent);
                } else if (((ItemListResult) ((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getNeedsResolve() == 1) {
                    // A new player is created for each resolve, and its extractor key is set only
                    // when the settings hold a non-empty one; otherwise the earlier static value
                    // stays.
                    holder.controller.videoPlayer = new VideoPlayer(holder.controller.context);
                    if (holder.controller.settings.getSettings().getExtractorKey() != null && !holder.controller.settings.getSettings().getExtractorKey().isEmpty()) {
                        videoPlayer = holder.controller.videoPlayer;
                        value = holder.controller.settings.getSettings().getExtractorKey();
                        Objects.requireNonNull(videoPlayer);
                        // The key and the base URL are static fields, so they apply to every
                        // VideoPlayer, not just this one.
                        VideoPlayer.extractorKey = value;
                    }

                    videoPlayer = holder.controller.videoPlayer;
                    value = AdConfig2.secondaryBaseUrl;
                    Objects.requireNonNull(videoPlayer);
                    VideoPlayer.baseUrl = value;
                    videoPlayer = holder.controller.videoPlayer;
                    // The launch handler is attached before resolve is called. It receives every
                    // episode detail gathered above, along with the cast session and the chosen
                    // index.
                    videoPlayer.listener = new PlayerLaunchHandler(holder, castSession, media, server, kind == 2 ? "anime" : "1", movieTitle, which, description, episodeNumber, releaseDate, episodeIdForPlayer, streamId, episodeTitle, seasonNumber, episodeImdb, vip, playerPoster, hasRecap, skipRecapStart, rate);
                    videoPlayer.resolve(((ItemListResult) ((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getLink());
                } else if (castSession != null && castSession.isConnected()) {
                    // Reached only for sources that neither embed nor need resolving, and it casts
                    // the first episode with the chosen link.
                    holder.castEpisode((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0), castSession, ((ItemListResult) ((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getLink(), media);
                } else {
                    // Null arguments fill the slots this path has no value for. The id, premium
                    // flag, backdrop and title come from the media, and the genre comes from the
                    // loop above.
                    holder.controller.playerMedia = MediaSourceBuilder.build(media.getId(), null, server, kind == 2 ? "anime" : "1", movieTitle, ((ItemListResult) ((EpisodeItem) ((StreamSourceList) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(which)).getLink(), description, null, episodeNumber, releaseDate, episodeIdForPlayer, streamId, episodeTitle, seasonNumber, null, episodeImdb, media.getPremium(), vip, null, media.getBackdropPath(), playerPoster, hasRecap, skipRecapStart, holder.controller.currentGenre, media.getTitle(), rate);
                    intent = new Intent(holder.controller.context, EasyPlexMainPlayer.class);
                    // The built player media and the original media travel under the
                    // "easyplex_media_key" and "movie" extras.
                    intent.putExtra("easyplex_media_key", holder.controller.playerMedia);
                    intent.putExtra("movie", media);
                    holder.controller.context.startActivity(intent);
                }
        }
    }

    public PlaybackChoiceListener(MediaDetailsController.MediaDetailsCallbacks holder, Media media, CastSession castSession, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.media = media;
        this.castSession = castSession;
    }
}
