/*
 * Holds one list response as Gson reads it: each list is filled only when its key appears in the
 * JSON, so a missing key leaves its getter returning null.
 */
package resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import app.episodes.EpisodeItem;

import java.util.List;

// Gson model of a list response: its items, episodes or media.
public class ResourceState {

    @SerializedName("items")
    @Expose
    private List<EpisodeItem> items;
    @SerializedName("episodes")
    @Expose
    private List<EpisodeItem> episodes;
    @SerializedName("media")
    @Expose
    private List<Media> mediaList;

    public List<EpisodeItem> getItems() {
        return items;
    }

    public List<EpisodeItem> getEpisodes() {
        return episodes;
    }

    /**
     * Lets a caller replace the episodes after parsing; items and media have no setter.
     */
    public void setEpisodes(List<EpisodeItem> episodes) {
        this.episodes = episodes;
    }

    public List<Media> getMediaList() {
        return mediaList;
    }
}
