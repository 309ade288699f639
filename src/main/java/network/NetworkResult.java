package network;

import com.google.gson.annotations.SerializedName;
import com.najlepsieonlinefilmy.data.model.credits.Cast;

import java.util.List;

// Gson model of the server's answer to a cast request: the cast members of a title.
public class NetworkResult {

    /**
     * Gson fills this from the "cast" key; it stays null when the answer lacks that key.
     */
    @SerializedName("cast")
    private List<Cast> castList;

    public List<Cast> getCastList() {
        return castList;
    }
}
