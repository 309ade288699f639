/*
 * Mapping function for `Transformations.switchMap`: each network id gets a fresh
 * `LivePagedListBuilder`. Its factory creates a `MediaPageSource` that asks
 * `apiService.getByNetwork` for that id and the requested page. A single `ApiInterface`, built
 * once from the context with a `TokenManager`, serves every id. The dialog constructors simply
 * pass on their owner's context.
 */
package app.paging;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.najlepsieonlinefilmy.data.local.TokenManager;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.remote.ApiInterface;
import com.najlepsieonlinefilmy.data.remote.ServiceGenerator;

import app.ui.genres.NetworkGenresDialogs;
import app.ui.networks.NetworkDialogs;
import datasource.MediaPageSource;

// Maps the id of the network picked in a networks list to the paged list of that network's titles.
public final class MediaByIdFunction implements Function<String, LiveData<PagedList<Media>>> {

    public final ApiInterface apiService;
    /**
     * Pages of 12 with placeholders disabled, so the list holds only loaded titles and grows as
     * pages arrive.
     */
    public final PagedList.Config pagedListConfig =
            new PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(12).build();

    public MediaByIdFunction(NetworkDialogs owner) {
        this(owner.context);
    }

    public MediaByIdFunction(NetworkGenresDialogs owner) {
        this(owner.context);
    }

    public MediaByIdFunction(Context context) {
        this.apiService = ServiceGenerator.createService(ApiInterface.class, ServiceGenerator.serverUrl(), new TokenManager(context));
    }

    @Override
    public LiveData<PagedList<Media>> apply(String networkId) {
        // Each id gets its own factory, so every source it creates, including any created again
        // after an invalidation, is bound to that id.
        DataSource.Factory<Integer, Media> factory = new DataSource.Factory<Integer, Media>() {
            @NonNull
            @Override
            public DataSource<Integer, Media> create() {
                // The lambda maps a page key to the request; for example, page 2 of id "7" calls
                // `getByNetwork("7", 2)`.
                return new MediaPageSource(page -> apiService.getByNetwork(networkId, page));
            }
        };
        return new LivePagedListBuilder<>(factory, pagedListConfig).build();
    }
}
