package entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Room entity of a media item saved for later, with its Gson mapping.
@Entity(tableName = "saved_media")
public class SavedMedia {

    /**
     * The Room primary key and the JSON "id"; it must be non-null and unique per row.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("id")
    @Expose
    public String id;

    public String getId() {
        return id;
    }
}
