/*
 * Maps a query string to a LiveData of paged streaming results: kind 0 builds a category source,
 * and any other kind a genre source. Both read the repository's api service and the view model's
 * pagedListConfig, and return the LiveData from a LivePagedListBuilder that fetches on the shared
 * IO executor.
 */
package app.viewmodel.bindings;

import java.util.concurrent.Executor;

import datasource.StreamingGenreDataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import repository.AnimeRepository;
import streaming.StreamingCategoryDataSource;

// Builds the paged list LiveData for a query; kind selects the data source.
public final class StreamingGenresPagedListFactory implements androidx.arch.core.util.Function {
	public final com.najlepsieonlinefilmy.ui.viewmodels.StreamingGenresViewModel viewModel;
	public final int kind;

	public StreamingGenresPagedListFactory(com.najlepsieonlinefilmy.ui.viewmodels.StreamingGenresViewModel viewModel, int kind) {
		this.viewModel = viewModel;
		this.kind = kind;
	}

	@Override
	public Object apply(Object v) {
		switch (kind) {
			// Input that is not a String fails the cast with ClassCastException; the string
			// reaches the data source unchecked.
			case 0: return categoryList((String) v);
			default: return genreList((String) v);
		}
	}

	private Object categoryList(String v) {
		com.najlepsieonlinefilmy.ui.viewmodels.StreamingGenresViewModel streamingGenresViewModel = this.viewModel;
		String cat = v;
		AnimeRepository animeRepository = streamingGenresViewModel.repository;
		// Each call builds a fresh source, so a new query never reuses the previous query's paging
		// state.
		StreamingCategoryDataSource dataSource = new StreamingCategoryDataSource(cat, animeRepository.apiService);
		PagedList.Config config = streamingGenresViewModel.pagedListConfig;
		// Both lists share pagedListConfig, and a null config throws IllegalArgumentException
		// before anything is built.
		if (config == null) {
			throw new IllegalArgumentException("PagedList.Config must be provided");
		}
		Executor ioExecutor = androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();
		// The io executor is the fetch executor, and the LiveData built by the
		// builder is the value returned to the caller.
		return new LivePagedListBuilder(dataSource, config).setFetchExecutor(ioExecutor).build();
	}

	private Object genreList(String v) {
		com.najlepsieonlinefilmy.ui.viewmodels.StreamingGenresViewModel streamingGenresViewModel = this.viewModel;
		String str = v;
		AnimeRepository animeRepository = streamingGenresViewModel.repository;
		// Same steps as categoryList, with StreamingGenreDataSource in place of the category
		// source.
		StreamingGenreDataSource dataSource = new StreamingGenreDataSource(str, animeRepository.apiService);
		PagedList.Config config = streamingGenresViewModel.pagedListConfig;
		if (config == null) {
			throw new IllegalArgumentException("PagedList.Config must be provided");
		}
		Executor ioExecutor = androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();
		return new LivePagedListBuilder(dataSource, config).setFetchExecutor(ioExecutor).build();
	}
}
