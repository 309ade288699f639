/*
 * Holds one upcoming title parsed by Gson. Serializable lets it be written whole, and its five
 * fields are private with getters only.
 */
package com.najlepsieonlinefilmy.data.model.upcoming;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// Gson model of an upcoming title, passed to its details screen.
public class Upcoming implements Serializable {

    @SerializedName("id")
    private Integer id;

    @SerializedName("title")
    private String title;

    @SerializedName("overview")
    private String overview;

    @SerializedName("poster_path")
    private String posterPath;

    /**
     * release_date stays the raw string from the server. Nothing here parses it, and it is null
     * when absent.
     */
    @SerializedName("release_date")
    private String releaseDate;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getOverview() {
        return overview;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getReleaseDate() {
        return releaseDate;
    }
}
