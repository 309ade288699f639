package details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Gson model of a status answer: a check result or a favorite flag.
public class DetailResult {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("favorite")
    @Expose
    private int favorite;

    public String getStatus() {
        return status;
    }

    public int getFavorite() {
        return favorite;
    }
}
