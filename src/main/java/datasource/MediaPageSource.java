package datasource;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.najlepsieonlinefilmy.data.local.entity.Media;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import paging.MediaPage;
import retrofit2.Call;
import retrofit2.Response;

// Pages of media from one paged endpoint of the app's server; a page with no items ends the list.
public class MediaPageSource extends PageKeyedDataSource<Integer, Media> {

    /**
     * The request for one page of the list.
     */
    public interface PageRequest {
        /**
         * Pages are numbered from 1.
         */
        Call<MediaPage> page(int page);
    }

    private final PageRequest request;

    public MediaPageSource(PageRequest request) {
        this.request = request;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params,
                            @NonNull LoadInitialCallback<Integer, Media> callback) {
        // The first page is 1; an empty one sets no next key, so the list ends there.
        List<Media> items = load(1);
        callback.onResult(items, null, items.isEmpty() ? null : 2);
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Media> callback) {
        // Pages only grow forward; nothing comes before page 1.
        callback.onResult(Collections.emptyList(), null);
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Media> callback) {
        List<Media> items = load(params.key);
        // Next key is this key plus one, e.g. 3 after 2. An empty page, including one from a
        // failed request, sets no key and ends the list.
        callback.onResult(items, items.isEmpty() ? null : params.key + 1);
    }

    /**
     * The page's items; a failed request or a page without items gives an empty list.
     */
    private List<Media> load(int page) {
        try {
            // execute() blocks the calling thread until the answer arrives.
            Response<MediaPage> response = request.page(page).execute();
            MediaPage body = response.body();
            if (response.isSuccessful() && body != null && body.getData() != null) {
                return body.getData();
            }
        } catch (IOException e) {
            // Only IOException is caught; runtime errors propagate to the paging library.
            Log.e("MediaPageSource", "Page " + page + " failed", e);
        }
        return Collections.emptyList();
    }
}
