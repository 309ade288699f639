package com.najlepsieonlinefilmy.ui.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.credits.Cast;
import com.najlepsieonlinefilmy.data.remote.ApiInterface;

import datasource.MediaPageSource;

// View model of the cast details screen: the details of the actor shown and the actor's titles.
public class CastViewModel extends ViewModel {

    public final MutableLiveData<Cast> castDetails = new MutableLiveData<>();

    // The titles whose cast holds the actor, a page at a time.
    public LiveData<PagedList<Media>> filmography(ApiInterface apiService, String castId) {
        // create() makes a new MediaPageSource each time, so after an invalidation the list
        // reloads from the first page.
        DataSource.Factory<Integer, Media> factory = new DataSource.Factory<Integer, Media>() {
            @NonNull
            @Override
            public DataSource<Integer, Media> create() {
                return new MediaPageSource(page -> apiService.getFilmography(castId, page));
            }
        };
        // Each call builds a new LiveData with its own requests. Placeholders are off, so after
        // two pages of 12 the list holds 24 items.
        return new LivePagedListBuilder<>(factory,
                new PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(12).build()).build();
    }
}
