/*
 * Holds one featured home-screen entry as Gson parses it, with fields readable only through
 * getters. Unlike Media, it is not Serializable, so it cannot be put into a Bundle as a
 * Serializable value.
 */
package com.najlepsieonlinefilmy.data.model.featureds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Gson model of a featured title on the home screen.
public class Featured {

    /**
     * An Integer, so a missing id stays null rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("poster_path")
    @Expose
    private String posterPath;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("type")
    @Expose
    private String type;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getLink() {
        return link;
    }

    /**
     * "movie", "serie", "anime" or "streaming".
     */
    public String getType() {
        // Returned exactly as sent. A value outside the four listed passes through unchanged.
        return type;
    }
}
