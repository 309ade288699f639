/*
 * Holds one cast entry parsed by Gson. It is Serializable because Media keeps a List of Cast and
 * is itself written out whole.
 */
package com.najlepsieonlinefilmy.data.model.credits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// Gson model of a cast member of a title.
public class Cast implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A primitive int, so a missing gender reads as 0, while a missing id leaves the Integer null.
     */
    @SerializedName("gender")
    @Expose
    private int gender;
    @SerializedName("profile_path")
    @Expose
    private String profilePath;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getGender() {
        return gender;
    }

    public String getProfilePath() {
        return profilePath;
    }
}
