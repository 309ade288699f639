/*
 * Holds one favorite serie row. Gson fills the four fields by their JSON keys, and Room stores
 * them in the series table keyed by id. tmdbId and posterPath have no getters and are read as
 * public fields.
 */
package com.najlepsieonlinefilmy.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Room entity of a serie the user keeps in favorites, with its Gson mapping.
@Entity(tableName = "series")
public class Series {

    @PrimaryKey
    @NonNull
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("tmdb_id")
    @Expose
    public String tmdbId;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("poster_path")
    @Expose
    public String posterPath;

    /**
     * Parameter names match the fields, so Room can use this constructor to build rows. id must be
     * non-null because it is the primary key.
     */
    public Series(@NonNull String id, String tmdbId, String title, String posterPath) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.title = title;
        this.posterPath = posterPath;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
