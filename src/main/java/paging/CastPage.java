package paging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.najlepsieonlinefilmy.data.model.credits.Cast;

import java.util.List;

/**
 * Gson model of one page of the popular actors; only the page's actors are read.
 */
public class CastPage {

    /**
     * Read from the "data" key; it stays null when the page lacks that key.
     */
    @SerializedName("data")
    @Expose
    private List<Cast> data = null;

    public List<Cast> getData() {
        return data;
    }
}
