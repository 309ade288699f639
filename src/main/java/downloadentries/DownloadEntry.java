package downloadentries;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Room entity of a download as listed on the downloads screen; its id is kept as text.
@Entity(tableName = "downloads")
public class DownloadEntry {

    /**
     * The text id is the primary key: one row per id, never null.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("id")
    @Expose
    public String id;
    // The name and file of the download, as it was queued.
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("file_path")
    @Expose
    public String filePath;
}
