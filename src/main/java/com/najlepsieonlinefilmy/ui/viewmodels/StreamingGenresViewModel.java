/*
 * Two query strings set on LiveData become two paged media lists. Each new value passed through
 * switchMap makes StreamingGenresPagedListFactory return a fresh LiveData of pages, and the result
 * stops following the previous one. Both lists share one repository and one page config, and the
 * factory is handed this view model.
 */
package com.najlepsieonlinefilmy.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.najlepsieonlinefilmy.EasyPlexApp;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import app.viewmodel.bindings.StreamingGenresPagedListFactory;
import repository.AnimeRepository;

// View model of the streaming lists: each category or genre value gives a paged list of channels.
public class StreamingGenresViewModel extends ViewModel {

    public final AnimeRepository repository;
    /**
     * With placeholders off, the list only counts items already loaded, 12 per page.
     */
    public final PagedList.Config pagedListConfig =
            new PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(12).build();

    /**
     * categoryResults emits nothing until this holds a first value.
     */
    public final MutableLiveData<String> categoryQuery = new MutableLiveData<>();
    public final MutableLiveData<String> genreQuery = new MutableLiveData<>();

    public final LiveData<PagedList<Media>> categoryResults;
    public final LiveData<PagedList<Media>> genreResults;

    /**
     * With the app's repositories; ViewModelProvider's default factory uses this one.
     */
    public StreamingGenresViewModel() {
        this(new AnimeRepository(EasyPlexApp.context));
    }

    @SuppressWarnings("unchecked")
    public StreamingGenresViewModel(AnimeRepository repository) {
        this.repository = repository;
        // The two lists are wired the same way except for the 0 here and the 1 below.
        categoryResults = Transformations.switchMap(categoryQuery, new StreamingGenresPagedListFactory(this, 0));
        genreResults = Transformations.switchMap(genreQuery, new StreamingGenresPagedListFactory(this, 1));
    }
}
