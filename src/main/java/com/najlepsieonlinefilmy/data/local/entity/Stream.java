package com.najlepsieonlinefilmy.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Room entity of a streaming channel the user keeps in favorites, with its Gson mapping.
@Entity(tableName = "streams")
public class Stream {

    /**
     * Apart from the key, only the title is stored for a channel. Room needs the key to be
     * non-null.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("title")
    @Expose
    public String title;

    public String getId() {
        return id;
    }
}
