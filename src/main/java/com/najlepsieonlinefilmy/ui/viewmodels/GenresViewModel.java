/*
 * Turns four query strings into four paged lists of media. Each query LiveData feeds a switchMap
 * that builds a new list for every value set, dropping the list of the previous value. It also
 * builds a paged list of popular actors from the repository's API service. Nothing loads for a
 * query until a value is set on it and its result is observed.
 */
package com.najlepsieonlinefilmy.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.najlepsieonlinefilmy.EasyPlexApp;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.credits.Cast;

import app.viewmodel.bindings.GenresPagedListFactory;
import datasource.CastDataSource;
import repository.AnimeRepository;

// View model of the search and browse lists: each query value gives a paged list of media; and the popular actors.
public class GenresViewModel extends ViewModel {

    public final AnimeRepository repository;
    /**
     * Both configs ask for pages of 12 items with placeholders off, so a list grows only as pages
     * arrive.
     */
    public final PagedList.Config pagedListConfig =
            new PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(12).build();
    public final PagedList.Config searchPagedListConfig =
            new PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(12).build();

    public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    public final MutableLiveData<String> genreQuery = new MutableLiveData<>();
    public final MutableLiveData<String> letterQuery = new MutableLiveData<>();
    public final MutableLiveData<String> yearQuery = new MutableLiveData<>();

    public final LiveData<PagedList<Media>> searchResults;
    public final LiveData<PagedList<Media>> genreResults;
    public final LiveData<PagedList<Media>> letterResults;
    public final LiveData<PagedList<Media>> yearResults;

    /**
     * With the app's repositories; ViewModelProvider's default factory uses this one.
     */
    public GenresViewModel() {
        this(new AnimeRepository(EasyPlexApp.context));
    }

    @SuppressWarnings("unchecked")
    public GenresViewModel(AnimeRepository repository) {
        this.repository = repository;
        // Each list gets its own factory instance, and the instances differ only in the second
        // argument.
        searchResults = Transformations.switchMap(searchQuery, new GenresPagedListFactory(this, 0));
        genreResults = Transformations.switchMap(genreQuery, new GenresPagedListFactory(this, 1));
        letterResults = Transformations.switchMap(letterQuery, new GenresPagedListFactory(this, 2));
        yearResults = Transformations.switchMap(yearQuery, new GenresPagedListFactory(this, 3));
    }

    // The popular actors, a page at a time.
    public LiveData<PagedList<Cast>> popularCasters() {
        // Each call builds a separate LiveData with its own loading, so keep the returned one
        // instead of calling again for each observer.
        return new LivePagedListBuilder<>(new CastDataSource(repository.apiService), pagedListConfig).build();
    }
}
