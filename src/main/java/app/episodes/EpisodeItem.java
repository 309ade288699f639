/*
 * Holds one episode as Gson reads it: the keys named in SerializedName fill the private fields,
 * and read only getters expose them. Numbers that arrive as text, such as episode number and vote
 * average, stay Strings; flags and times are Integers, so any may be null when the key is absent.
 */
package app.episodes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import episodes.ItemListResult;

import java.io.Serializable;
import java.util.List;

// Gson model of an episode of a season, with its video links.
public class EpisodeItem implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("episode_number")
    @Expose
    private String episodeNumber;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("overview")
    @Expose
    private String overview;
    @SerializedName("still_path")
    @Expose
    private String stillPath;
    /**
     * Kept as a String, so callers pass it on as text without parsing it.
     */
    @SerializedName("vote_average")
    @Expose
    private String voteAverage;
    /**
     * An Integer flag; DetailsHost passes it, together with skipRecapStart, into the player's
     * media source.
     */
    @SerializedName("hasrecap")
    @Expose
    private Integer hasRecap;
    @SerializedName("skiprecap_start_in")
    @Expose
    private Integer skipRecapStart;
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("rating")
    @Expose
    private Integer rating;
    @SerializedName("link")
    @Expose
    private String link;
    /**
     * DetailsHost reads only index 0 of this list, both for the server and for the link it plays.
     */
    @SerializedName("videos")
    @Expose
    private List<ItemListResult> videos;

    public Integer getId() {
        return id;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public String getStillPath() {
        return stillPath;
    }

    public String getVoteAverage() {
        return voteAverage;
    }

    public Integer getHasRecap() {
        return hasRecap;
    }

    public Integer getSkipRecapStart() {
        return skipRecapStart;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getRating() {
        return rating;
    }

    public String getLink() {
        return link;
    }

    public List<ItemListResult> getVideos() {
        return videos;
    }

    /**
     * A missing id gives the text "null", because String.valueOf of a null Integer returns that
     * word.
     */
    public String getStringId() {
        return String.valueOf(id);
    }
}
