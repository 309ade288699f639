/*
 * Holds the values Gson reads from one JSON entry; fields are filled only by Gson's reflection and
 * read through getters, with no setters or logic. Absent string keys stay null, absent numeric
 * keys stay 0, and a missing "items" array leaves getItems returning null. Serializable lets the
 * object travel in a Bundle or Intent extra, so ListItem must be serializable too.
 */
package episodes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import tracks.ListItem;

import java.io.Serializable;
import java.util.List;

// Gson model of one video link of an episode, with the sub-items listed for it.
public class ItemListResult implements Serializable {

    @SerializedName("server")
    @Expose
    private String server;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("quality")
    @Expose
    private String quality;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("header")
    @Expose
    private String header;
    /**
     * The JSON key is "useragent", one word, so renaming the key here breaks parsing of existing
     * responses.
     */
    @SerializedName("useragent")
    @Expose
    private String userAgent;
    @SerializedName("search_query")
    @Expose
    private String searchQuery;
    @SerializedName("filter_query")
    @Expose
    private String filterQuery;
    /**
     * These four flags are plain ints, so a missing key reads as 0 and cannot be told apart from
     * an explicit 0.
     */
    @SerializedName("embed")
    @Expose
    private int embed;
    @SerializedName("external")
    @Expose
    private int external;
    @SerializedName("needs_resolve")
    @Expose
    private int needsResolve;
    @SerializedName("vip")
    @Expose
    private int vip;
    @SerializedName("source_id")
    @Expose
    private int sourceId;
    /**
     * Each element is built by Gson from ListItem's own annotations.
     */
    @SerializedName("items")
    @Expose
    private List<ListItem> items;

    public String getServer() {
        return server;
    }

    public String getLink() {
        return link;
    }

    public String getQuality() {
        return quality;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getHeader() {
        return header;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public String getFilterQuery() {
        return filterQuery;
    }

    public int getEmbed() {
        return embed;
    }

    public int getExternal() {
        return external;
    }

    public int getNeedsResolve() {
        return needsResolve;
    }

    public int getVip() {
        return vip;
    }

    public int getSourceId() {
        return sourceId;
    }

    /**
     * Returns the list held by this object, not a copy.
     */
    public List<ListItem> getItems() {
        return items;
    }
}
