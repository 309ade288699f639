/*
 * Each call to create returns a new MediaPageSource that fetches the stored genre query from
 * getByGenre, one page number at a time from page 1.
 */
package datasource;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.remote.ApiInterface;

// Makes the paged source of the media of a genre.
public class CategoryDataSource extends DataSource.Factory<Integer, Media> {

    public final String query;
    public final ApiInterface apiService;

    public CategoryDataSource(String query, ApiInterface apiService) {
        this.query = query;
        this.apiService = apiService;
    }

    @NonNull
    @Override
    public DataSource<Integer, Media> create() {
        // A fresh source per call lets paging start again from page 1 after invalidation.
        return new MediaPageSource(page -> apiService.getByGenre(query, page));
    }
}
