package com.najlepsieonlinefilmy.data.model.genres;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// Gson model of the genre list response.
public class GenresByID {

    /**
     * Null rather than empty when the response has no genres key.
     */
    @SerializedName("genres")
    @Expose
    private List<Genre> genres;

    public List<Genre> getGenres() {
        return genres;
    }
}
