/*
 * Holds one latest-episodes entry as Gson parses it: the show's identity, its season and episode
 * position, the playback link fields, and nested genres and episodes. Fields are private and have
 * getters only, so an instance does not change once parsed. Serializable lets the entry be written
 * out whole. That succeeds only if every Genre and EpisodeItem in its lists is serializable too.
 */
package com.najlepsieonlinefilmy.data.model.episode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.najlepsieonlinefilmy.data.model.genres.Genre;

import app.episodes.EpisodeItem;

import java.io.Serializable;
import java.util.List;

// Gson model of one entry of the latest-episodes list.
public class LatestEpisodes implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("poster_path")
    @Expose
    private String posterPath;
    /**
     * Season and episode numbers are kept as strings. In a text sort "10" comes before "2", so any
     * numeric comparison needs a parse first.
     */
    @SerializedName("season_number")
    @Expose
    private String seasonNumber;
    @SerializedName("episode_number")
    @Expose
    private String episodeNumber;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("embed")
    @Expose
    private String embed;
    /**
     * resolveLink is a primitive int and reads 0 when absent. premium is an Integer and stays null
     * when absent.
     */
    @SerializedName("resolve_link")
    @Expose
    private int resolveLink;
    @SerializedName("premium")
    @Expose
    private Integer premium;
    @SerializedName("player_param")
    @Expose
    private String playerParam;
    @SerializedName("player_extra")
    @Expose
    private String playerExtra;
    @SerializedName("genres")
    @Expose
    private List<Genre> genres;
    @SerializedName("episodes")
    @Expose
    private List<EpisodeItem> episodes;

    public Integer getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getLink() {
        return link;
    }

    public String getEmbed() {
        return embed;
    }

    public int getResolveLink() {
        return resolveLink;
    }

    /**
     * Can return null when premium is missing. Unboxing that to int without a check throws
     * NullPointerException.
     */
    public Integer getPremium() {
        return premium;
    }

    public String getPlayerParam() {
        return playerParam;
    }

    public String getPlayerExtra() {
        return playerExtra;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    /**
     * Returns the parsed list itself, not a copy. It is null when the JSON had no episodes key.
     */
    public List<EpisodeItem> getEpisodes() {
        return episodes;
    }
}
