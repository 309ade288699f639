/*
 * Builds page-keyed sources that load popular actors with blocking Retrofit calls. Each source
 * starts at page 1 and counts upward, and never loads backward. A failed request is treated like a
 * page with no actors: it gives an empty list and a null next key.
 */
package datasource;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import com.najlepsieonlinefilmy.data.model.credits.Cast;
import com.najlepsieonlinefilmy.data.remote.ApiInterface;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import paging.CastPage;
import retrofit2.Response;

// Makes the paged source of the popular actors; a page with no actors ends the list.
public class CastDataSource extends DataSource.Factory<Integer, Cast> {

    public final ApiInterface apiService;

    public CastDataSource(ApiInterface apiService) {
        this.apiService = apiService;
    }

    @NonNull
    @Override
    public DataSource<Integer, Cast> create() {
        return new PageKeyedDataSource<Integer, Cast>() {
            @Override
            public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, Cast> callback) {
                List<Cast> items = load(1);
                // A null previous key means nothing precedes page 1. The next key is 2 only if
                // page 1 had actors; for example, 20 actors gives 2, and none gives null.
                callback.onResult(items, null, items.isEmpty() ? null : 2);
            }

            @Override
            public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Cast> callback) {
                // Answers empty with no key. loadInitial never gives a previous key, so there is
                // nothing before page 1.
                callback.onResult(Collections.emptyList(), null);
            }

            @Override
            public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, Cast> callback) {
                List<Cast> items = load(params.key);
                // After a non-empty page n the next key is n + 1; for example, actors on page 3
                // set key 4.
                callback.onResult(items, items.isEmpty() ? null : params.key + 1);
            }
        };
    }

    // The page's actors; a failed request gives an empty list.
    private List<Cast> load(int page) {
        try {
            // execute blocks, which suits paging's background fetch thread that calls these loads.
            Response<CastPage> response = apiService.getPopularCasters(page).execute();
            // A non-2xx status, a missing body and a null data list each fall through to the empty
            // list.
            if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                return response.body().getData();
            }
        } catch (IOException e) {
            // Only IOException is caught here; other exceptions from the call reach paging.
            Log.e("CastDataSource", "Page " + page + " failed", e);
        }
        return Collections.emptyList();
    }
}
