/*
 * Holds one watch history row. Gson fills the fields by their JSON keys, and Room stores them in
 * the history table, one row per id. No constructor is declared, so Room and Gson both use the
 * implicit no-argument one and set the public fields directly. type, episodeId, resumeId and
 * tmdbId have no getters and are read as fields.
 */
package com.najlepsieonlinefilmy.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Room entity of a watched title or episode in the watch history, with its Gson mapping.
@Entity(tableName = "history")
public class History {

    @PrimaryKey
    @NonNull
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("poster_path")
    @Expose
    public String posterPath;
    @SerializedName("episode_name")
    @Expose
    public String episodeName;
    @SerializedName("episode_id")
    @Expose
    public String episodeId;
    @SerializedName("resume_id")
    @Expose
    public String resumeId;
    @SerializedName("tmdb_id")
    @Expose
    public String tmdbId;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getEpisodeName() {
        return episodeName;
    }
}
