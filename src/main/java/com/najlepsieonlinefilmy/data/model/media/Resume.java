/*
 * Holds one saved playback position. Gson fills it from the server by JSON key, and Room stores it
 * in the resume table. A row links userId, profileId and deviceId to a title through tmdb and
 * episodeId, with a position and a duration.
 */
package com.najlepsieonlinefilmy.data.model.media;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Room entity and Gson model of a saved playback position of a movie or episode.
@Entity(tableName = "resume")
public class Resume {

    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("user_id")
    @Expose
    public int userId;
    @SerializedName("profile_id")
    @Expose
    public String profileId;
    @SerializedName("device_id")
    @Expose
    public String deviceId;
    @SerializedName("tmdb")
    @Expose
    public String tmdb;
    @SerializedName("episode_id")
    @Expose
    public String episodeId;
    /**
     * resumePosition and movieDuration are Integer rather than int, so they stay null when
     * missing. Their getters return them unchecked, and unboxing a null throws.
     */
    @SerializedName("resume_position")
    @Expose
    public Integer resumePosition;
    @SerializedName("movie_duration")
    @Expose
    public Integer movieDuration;

    public int getUserId() {
        return userId;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getTmdb() {
        return tmdb;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public Integer getResumePosition() {
        return resumePosition;
    }

    public Integer getMovieDuration() {
        return movieDuration;
    }
}
