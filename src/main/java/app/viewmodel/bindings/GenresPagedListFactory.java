package app.viewmodel.bindings;

import java.util.concurrent.Executor;

import datasource.AlphabetDataSource;
import datasource.CategoryDataSource;
import datasource.SearchDataSource;
import datasource.YearDataSource;
import j1.f_2;
import j1.i_2;
import repository.AnimeRepository;

// Builds the paged list LiveData for a query; kind selects the data source.
public final class GenresPagedListFactory implements n.a_2 {
	public final com.najlepsieonlinefilmy.ui.viewmodels.GenresViewModel viewModel;
	public final int kind;

	public GenresPagedListFactory(com.najlepsieonlinefilmy.ui.viewmodels.GenresViewModel viewModel, int kind) {
		this.viewModel = viewModel;
		this.kind = kind;
	}

	@Override
	public Object apply(Object v) {
		switch (kind) {
			// Kinds 0, 1 and 2 are explicit; 3 and every other value build the year list.
			case 0: return searchList((String) v);
			case 1: return categoryList((String) v);
			case 2: return alphabetList((String) v);
			// Kind 3 and any unknown kind both end here, so an out-of-range kind gives year
			// results rather than an error.
			default: return yearList((String) v);
		}
	}

	private Object searchList(String v) {
		com.najlepsieonlinefilmy.ui.viewmodels.GenresViewModel genresViewModel = this.viewModel;
		String cat = v;
		AnimeRepository animeRepository = genresViewModel.repository;
		// A new data source is built on every call, so each query value starts paging again from
		// the beginning.
		SearchDataSource dataSource = new SearchDataSource(cat, animeRepository.apiService);
		// Search is the only list that uses searchPagedListConfig; the other three share
		// pagedListConfig.
		i_2.b_2 config = genresViewModel.searchPagedListConfig;
		// The check runs after the data source is built, so a missing config throws only once the
		// source already exists.
		if (config == null) {
			throw new IllegalArgumentException("PagedList.Config must be provided");
		}
		Executor mainExecutor = l.a_2.c;
		Executor ioExecutor = l.a_2.d;
		// The io executor is passed both as the first argument and as the last; field b of the
		// builder is the value returned to the caller.
		return new f_2(ioExecutor, null, dataSource, config, mainExecutor, ioExecutor).b;
	}

	private Object categoryList(String v) {
		com.najlepsieonlinefilmy.ui.viewmodels.GenresViewModel genresViewModel = this.viewModel;
		String cat = v;
		AnimeRepository animeRepository = genresViewModel.repository;
		CategoryDataSource dataSource = new CategoryDataSource(cat, animeRepository.apiService);
		i_2.b_2 config = genresViewModel.pagedListConfig;
		if (config == null) {
			throw new IllegalArgumentException("PagedList.Config must be provided");
		}
		Executor mainExecutor = l.a_2.c;
		Executor ioExecutor = l.a_2.d;
		return new f_2(ioExecutor, null, dataSource, config, mainExecutor, ioExecutor).b;
	}

	private Object alphabetList(String v) {
		com.najlepsieonlinefilmy.ui.viewmodels.GenresViewModel genresViewModel = this.viewModel;
		String cat = v;
		AnimeRepository animeRepository = genresViewModel.repository;
		AlphabetDataSource dataSource = new AlphabetDataSource(cat, animeRepository.apiService);
		i_2.b_2 config = genresViewModel.pagedListConfig;
		if (config == null) {
			throw new IllegalArgumentException("PagedList.Config must be provided");
		}
		Executor mainExecutor = l.a_2.c;
		Executor ioExecutor = l.a_2.d;
		return new f_2(ioExecutor, null, dataSource, config, mainExecutor, ioExecutor).b;
	}

	private Object yearList(String v) {
		com.najlepsieonlinefilmy.ui.viewmodels.GenresViewModel genresViewModel = this.viewModel;
		String cat = v;
		AnimeRepository animeRepository = genresViewModel.repository;
		YearDataSource dataSource = new YearDataSource(cat, animeRepository.apiService);
		i_2.b_2 config = genresViewModel.pagedListConfig;
		if (config == null) {
			throw new IllegalArgumentException("PagedList.Config must be provided");
		}
		Executor mainExecutor = l.a_2.c;
		Executor ioExecutor = l.a_2.d;
		return new f_2(ioExecutor, null, dataSource, config, mainExecutor, ioExecutor).b;
	}
}
