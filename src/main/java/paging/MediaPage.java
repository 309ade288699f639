/*
 * A Gson model of one page of a paged media response, mapping each JSON key named in
 * @SerializedName onto a field. Only the media list and the total count have getters; the other
 * page fields are filled in during deserialization.
 */
package paging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.util.List;

public class MediaPage {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    /**
     * This stays null when the response has no data key, so getData can return null.
     */
    @SerializedName("data")
    @Expose
    private List<Media> data = null;
    @SerializedName("first_page_url")
    @Expose
    private String firstPageUrl;
    @SerializedName("from")
    @Expose
    private Integer from;
    @SerializedName("last_page")
    @Expose
    private Integer lastPage;
    @SerializedName("last_page_url")
    @Expose
    private String lastPageUrl;
    @SerializedName("genres")
    @Expose
    private List<Media> genres = null;
    /**
     * Typed Object so that Gson keeps whatever JSON value arrives, such as a string or null.
     */
    @SerializedName("next_page_url")
    @Expose
    private Object nextPageUrl;
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("per_page")
    @Expose
    private Integer perPage;
    @SerializedName("prev_page_url")
    @Expose
    private Object prevPageUrl;
    @SerializedName("to")
    @Expose
    private Integer to;
    @SerializedName("total")
    @Expose
    private Integer total;

    public List<Media> getData() {
        return data;
    }

    public Integer getTotal() {
        return total;
    }
}
