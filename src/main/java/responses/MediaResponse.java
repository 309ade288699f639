/*
 * Describes one video link as Gson reads it: its title, server, URL, language, quality, the header
 * and user agent to send, and its playback type. Through videos it also nests further links of the
 * same type, so one class models both a single link and a list of links. Being Serializable, it
 * can be put whole into a Bundle or Intent extra.
 */
package responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

// Gson model of one video link of a title, or of a response listing such links.
public class MediaResponse implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("server")
    @Expose
    private String server;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("lang")
    @Expose
    private String lang;
    @SerializedName("quality")
    @Expose
    private String quality;
    @SerializedName("header")
    @Expose
    private String header;
    @SerializedName("useragent")
    @Expose
    private String userAgent;
    @SerializedName("playback_type")
    @Expose
    private String playbackType;
    /**
     * embed, direct and extractable are ints rather than booleans; an absent key leaves 0.
     */
    @SerializedName("embed")
    @Expose
    private int embed;
    @SerializedName("direct")
    @Expose
    private int direct;
    @SerializedName("extractable")
    @Expose
    private int extractable;
    /**
     * Nested links of this same type; null when the key is absent, and each element may carry
     * videos of its own.
     */
    @SerializedName("videos")
    @Expose
    private List<MediaResponse> videos;

    public String getTitle() {
        return title;
    }

    public String getServer() {
        return server;
    }

    public String getLink() {
        return link;
    }

    public String getLang() {
        return lang;
    }

    public String getQuality() {
        return quality;
    }

    public String getHeader() {
        return header;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getPlaybackType() {
        return playbackType;
    }

    public int getEmbed() {
        return embed;
    }

    public int getDirect() {
        return direct;
    }

    public int getExtractable() {
        return extractable;
    }

    public List<MediaResponse> getVideos() {
        return videos;
    }
}
