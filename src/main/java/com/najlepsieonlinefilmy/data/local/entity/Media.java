/*
 * Carries one title as Gson parses it from the API and as Room stores it in the media table, one
 * row per id. Scalar fields are persisted. The five list fields are marked @Ignore, so Room
 * neither stores nor restores them, and a Media read back from the database has them null.
 * Serializable lets an instance be written whole with Java serialization, which succeeds only if
 * every element of its lists is serializable too. Every getter returns its field unchanged, with
 * no fallback or conversion.
 */
package com.najlepsieonlinefilmy.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.najlepsieonlinefilmy.data.model.credits.Cast;
import com.najlepsieonlinefilmy.data.model.genres.Genre;

import responses.MediaResponse;
import sources.StreamSourceList;
import tracks.ListItem;

import java.io.Serializable;
import java.util.List;

// Room entity and Gson model of a movie, serie, anime or streaming title as the API serves it.
@Entity(tableName = "media")
public class Media implements Serializable {

    /**
     * Primary key, so Room rejects a null id. Gson reads a numeric JSON id into this String as
     * text, so 42 becomes "42".
     */
    @PrimaryKey
    @NonNull
    @SerializedName("id")
    @Expose
    public String id;
    /**
     * title and name are separate keys, and neither getter falls back to the other, so a caller
     * that needs a label has to check both.
     */
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("poster_path")
    @Expose
    public String posterPath;
    @SerializedName("backdrop_path")
    @Expose
    public String backdropPath;
    @SerializedName("overview")
    @Expose
    public String overview;
    /**
     * year, releaseDate, firstAirDate and releaseYear stay as the text the server sent and are
     * never parsed here. Any of them can be null when its key is absent.
     */
    @SerializedName("year")
    @Expose
    public String year;
    @SerializedName("release_date")
    @Expose
    public String releaseDate;
    @SerializedName("first_air_date")
    @Expose
    public String firstAirDate;
    @SerializedName("release_year")
    @Expose
    public String releaseYear;
    @SerializedName("runtime")
    @Expose
    public String runtime;
    /**
     * A primitive float, so a missing vote_average reads as 0.0 rather than null and cannot be
     * told apart from a real zero score.
     */
    @SerializedName("vote_average")
    @Expose
    public float voteAverage;
    @SerializedName("views")
    @Expose
    public String views;
    /**
     * premium, hd, isAnime, badgeStatus and newEpisodes are ints that read 0 when their keys are
     * absent. This class gives no meaning to other values and does not range-check them.
     */
    @SerializedName("premium")
    @Expose
    public int premium;
    @SerializedName("hd")
    @Expose
    public int hd;
    @SerializedName("is_anime")
    @Expose
    public int isAnime;
    @SerializedName("badge_status")
    @Expose
    public int badgeStatus;
    @SerializedName("new_episodes")
    @Expose
    public int newEpisodes;
    @SerializedName("mal_id")
    @Expose
    public String malId;
    @SerializedName("external_id")
    @Expose
    public String externalId;
    @SerializedName("genre")
    @Expose
    public String genre;
    @SerializedName("stream_type")
    @Expose
    public String streamType;
    @SerializedName("cover_image")
    @Expose
    public String coverImage;
    @SerializedName("link_type")
    @Expose
    public String linkType;
    @SerializedName("source_type")
    @Expose
    public String sourceType;
    @SerializedName("season_id")
    @Expose
    public String seasonId;
    @SerializedName("episode_number")
    @Expose
    public String episodeNumber;
    @SerializedName("subtitle_url")
    @Expose
    public String subtitleUrl;
    @SerializedName("favorite_id")
    @Expose
    public String favoriteId;
    @SerializedName("resume_id")
    @Expose
    public String resumeId;
    @SerializedName("anime_id")
    @Expose
    public String animeId;
    @SerializedName("extras")
    @Expose
    public String extras;
    @Ignore
    @SerializedName("genres")
    @Expose
    public List<Genre> genres;
    @Ignore
    @SerializedName("cast")
    @Expose
    public List<Cast> cast;
    @Ignore
    @SerializedName("seasons")
    @Expose
    public List<StreamSourceList> seasons;
    @Ignore
    @SerializedName("videos")
    @Expose
    public List<MediaResponse> videos;
    @Ignore
    @SerializedName("items")
    @Expose
    public List<ListItem> items;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getOverview() {
        return overview;
    }

    public String getYear() {
        return year;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }

    public String getReleaseYear() {
        return releaseYear;
    }

    public String getRuntime() {
        return runtime;
    }

    public float getVoteAverage() {
        return voteAverage;
    }

    public String getViews() {
        return views;
    }

    public int getPremium() {
        return premium;
    }

    public int getHd() {
        return hd;
    }

    public int getIsAnime() {
        return isAnime;
    }

    public int getBadgeStatus() {
        return badgeStatus;
    }

    public int getNewEpisodes() {
        return newEpisodes;
    }

    public String getMalId() {
        return malId;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getGenre() {
        return genre;
    }

    public String getStreamType() {
        return streamType;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public String getResumeId() {
        return resumeId;
    }

    public String getAnimeId() {
        return animeId;
    }

    public String getExtras() {
        return extras;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up in this Media. It is null
     * on rows loaded from Room.
     */
    public List<Genre> getGenres() {
        return genres;
    }

    public List<Cast> getCast() {
        return cast;
    }

    public List<StreamSourceList> getSeasons() {
        return seasons;
    }

    public List<MediaResponse> getVideos() {
        return videos;
    }

    /**
     * Like the other list getters, this returns the field itself, which is null when the JSON had
     * no items key.
     */
    public List<ListItem> getItems() {
        return items;
    }
}
