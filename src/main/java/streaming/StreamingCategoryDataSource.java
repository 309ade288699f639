/*
 * Paging factory for the streaming channels of one category. Each call to create builds a
 * MediaPageSource whose page loader calls the streaming-by-category endpoint with the fixed query
 * and the requested page key.
 */
package streaming;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.remote.ApiInterface;

import datasource.MediaPageSource;

// Makes the paged source of the streaming channels of a category.
public class StreamingCategoryDataSource extends DataSource.Factory<Integer, Media> {

    public final String query;
    public final ApiInterface apiService;

    public StreamingCategoryDataSource(String query, ApiInterface apiService) {
        this.query = query;
        this.apiService = apiService;
    }

    @NonNull
    @Override
    public DataSource<Integer, Media> create() {
        // A new source is built on every call because an invalidated DataSource is not reused. The
        // lambda captures query, so every page comes from the same category.
        return new MediaPageSource(page -> apiService.getStreamingByCategory(query, page));
    }
}
