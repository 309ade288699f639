/*
 * Gson maps a season's JSON onto this model. A field is filled only when its key is present, so
 * any getter can return null. The episode adapter takes the episodes list and reads the id and the
 * season number for the player.
 */
package sources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.episodes.EpisodeItem;

import java.io.Serializable;
import java.util.List;

// Gson model of a season (a source of episodes) of a serie or anime.
public class StreamSourceList implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("number")
    @Expose
    private Integer number;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Kept as a String, unlike number, and passed on unchanged as the player's season number.
     */
    @SerializedName("season_number")
    @Expose
    private String seasonNumber;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("episodes")
    @Expose
    private List<EpisodeItem> episodes;

    public Integer getId() {
        return id;
    }

    public Integer getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    /**
     * Returned as it is; the episode adapter treats null as an empty season.
     */
    public List<EpisodeItem> getEpisodes() {
        return episodes;
    }

    // The label the seasons drop-down shows.
    @Override
    public String toString() {
        return name;
    }
}
