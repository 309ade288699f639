/*
 * Gson model of one subtitle track. Each private field is filled from the JSON key named in its
 * SerializedName annotation, and the getters expose the fields read-only. The constructor sets
 * four of the nine fields; name, type, status, code and fileName stay null when a track is built
 * by hand.
 */
package subtitle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Gson model of a subtitle track offered for a title.
public class SubtitleTrack {

    /**
     * Declared as Integer rather than int, so a missing id stays null instead of becoming 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * The JSON key file_name differs from the Java field name, so the annotation is what maps it.
     */
    @SerializedName("file_name")
    @Expose
    private String fileName;

    /**
     * Builds a track by hand with only id, source, label and url; getName and the other remaining
     * getters then return null.
     */
    public SubtitleTrack(Integer id, String source, String label, String url) {
        this.id = id;
        this.source = source;
        this.label = label;
        this.url = url;
    }

    public Integer getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getFileName() {
        return fileName;
    }
}
