/*
 * Gson model of one subtitle entry: the language from key lang, its url, and a zip value. The
 * fields are read only through the getters.
 */
package tracks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// Gson model of one subtitle entry of the player side list.
public class ListItem implements Serializable {

    @SerializedName("lang")
    @Expose
    private String language;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * A primitive int, so an entry with no zip key reads as 0.
     */
    @SerializedName("zip")
    @Expose
    private int zip;

    public String getLanguage() {
        return language;
    }

    public String getUrl() {
        return url;
    }

    public int getZip() {
        return zip;
    }
}
