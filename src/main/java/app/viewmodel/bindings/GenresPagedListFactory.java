/*
 * Maps a query string to a LiveData of paged results, with kind picking the data source: 0 search,
 * 1 category, 2 alphabet and any other value year. Each builder takes the repository's api service
 * and a paged list config from the view model, builds a new data source for the string, and
 * returns the LiveData from a LivePagedListBuilder whose page fetches run on the shared IO
 * executor.
 */
package app.viewmodel.bindings;

import java.util.concurrent.Executor;

import datasource.AlphabetDataSource;
import datasource.CategoryDataSource;
import datasource.SearchDataSource;
import datasource.YearDataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import repository.AnimeRepository;

// Builds the paged list LiveData for a query; kind selects the data source.
public final class GenresPagedListFactory implements androidx.arch.core.util.Function {
	public final com.najlepsieonlinefilmy.ui.viewmodels.GenresViewModel viewModel;
	public final int kind;

	public GenresPagedListFactory(com.najlepsieonlinefilmy.ui.viewmodels.GenresViewModel viewModel, int kind) {
		this.viewModel = viewModel;
		this.kind = kind;
	}

	@Override
	public Object apply(Object v) {
		switch (kind) {
			// The input must be a String, or the cast throws ClassCastException; the string
			// reaches the data source with no check for null or empty.
			case 0: return searchList((String) v);
			case 1: return categoryList((String) v);
			case 2: return alphabetList((String) v);
			default: return yearList((String) v);
		}
	}

	private Object searchList(String v) {
		com.najlepsieonlinefilmy.ui.viewmodels.GenresViewModel genresViewModel = this.viewModel;
		String cat = v;
		AnimeRepository animeRepository = genresViewModel.repository;
		// A new source is built on every call, so each query gets its own paging state instead of
		// reusing the previous one.
		SearchDataSource dataSource = new SearchDataSource(cat, animeRepository.apiService);
		// Only search reads searchPagedListConfig; the category, alphabet and year lists share
		// pagedListConfig.
		PagedList.Config config = genresViewModel.searchPagedListConfig;
		// A null config throws IllegalArgumentException before any builder is made, so the view
		// model must set its config before the first string arrives.
		if (config == null) {
			throw new IllegalArgumentException("PagedList.Config must be provided");
		}
		// ArchTaskExecutor's IO executor is a process-wide pool, so these fetches share threads
		// with other work posted to it.
		Executor ioExecutor = androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();
		// The io executor is the fetch executor, and the LiveData built by the
		// builder is the value returned to the caller.
		return new LivePagedListBuilder(dataSource, config).setFetchExecutor(ioExecutor).build();
	}

	private Object categoryList(String v) {
		com.najlepsieonlinefilmy.ui.viewmodels.GenresViewModel genresViewModel = this.viewModel;
		String cat = v;
		AnimeRepository animeRepository = genresViewModel.repository;
		CategoryDataSource dataSource = new CategoryDataSource(cat, animeRepository.apiService);
		PagedList.Config config = genresViewModel.pagedListConfig;
		if (config == null) {
			throw new IllegalArgumentException("PagedList.Config must be provided");
		}
		Executor ioExecutor = androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();
		return new LivePagedListBuilder(dataSource, config).setFetchExecutor(ioExecutor).build();
	}

	private Object alphabetList(String v) {
		com.najlepsieonlinefilmy.ui.viewmodels.GenresViewModel genresViewModel = this.viewModel;
		String cat = v;
		AnimeRepository animeRepository = genresViewModel.repository;
		AlphabetDataSource dataSource = new AlphabetDataSource(cat, animeRepository.apiService);
		PagedList.Config config = genresViewModel.pagedListConfig;
		if (config == null) {
			throw new IllegalArgumentException("PagedList.Config must be provided");
		}
		Executor ioExecutor = androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();
		return new LivePagedListBuilder(dataSource, config).setFetchExecutor(ioExecutor).build();
	}

	private Object yearList(String v) {
		com.najlepsieonlinefilmy.ui.viewmodels.GenresViewModel genresViewModel = this.viewModel;
		String cat = v;
		AnimeRepository animeRepository = genresViewModel.repository;
		YearDataSource dataSource = new YearDataSource(cat, animeRepository.apiService);
		PagedList.Config config = genresViewModel.pagedListConfig;
		if (config == null) {
			throw new IllegalArgumentException("PagedList.Config must be provided");
		}
		Executor ioExecutor = androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();
		return new LivePagedListBuilder(dataSource, config).setFetchExecutor(ioExecutor).build();
	}
}
