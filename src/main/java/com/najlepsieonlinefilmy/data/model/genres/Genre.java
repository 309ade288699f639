package com.najlepsieonlinefilmy.data.model.genres;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// Gson model of a genre.
public class Genre implements Serializable {

    /**
     * Only the name is mapped, so Gson ignores any other key in the genre object.
     */
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    // The name, as lists and drop-downs show a genre.
    @Override
    public String toString() {
        // Returns null when the name is missing, and string concatenation then shows "null".
        return getName();
    }
}
