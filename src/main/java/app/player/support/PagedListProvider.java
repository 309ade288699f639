/*
 * Turns a string key into a LiveData of paged results loaded through the player repository's
 * apiService, with the data source picked by the selector fixed at construction. Selector 0 builds
 * a StreamingCategoryDataSource paged by streamingPagedListConfig. Selector 1 builds a
 * YearDataSource, 2 a CategoryDataSource and any other value an AlphabetDataSource, and these
 * three are paged by pagedListConfig. Each call creates a new data source and
 * LivePagedListBuilder, so every new key gets a separate LiveData that loads on ArchTaskExecutor's
 * shared IO executor.
 */
package app.player.support;

import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import repository.AnimeRepository;
import datasource.AlphabetDataSource;
import datasource.CategoryDataSource;
import datasource.YearDataSource;
import streaming.StreamingCategoryDataSource;

import java.util.concurrent.Executor;

/**
 * This is a raw Function, so apply takes and returns Object. The input must be a String, or the
 * cast in the chosen branch throws ClassCastException.
 */
public final class PagedListProvider implements androidx.arch.core.util.Function {
    public final EasyPlexMainPlayer player;
    /**
     * Selector read by apply. Values outside 0 to 2, such as 3 or -1, go to the alphabet source
     * after the switch.
     */
    public final int i;

    public PagedListProvider(EasyPlexMainPlayer player, int i) {
        this.i = i; this.player = player;
    }

    @Override
    public final Object apply(Object obj){
        switch (this.i){
            case 0:{

                EasyPlexMainPlayer easyPlexMainPlayer = player;
                String str = (String) obj;
                AnimeRepository animeRepository = easyPlexMainPlayer.repository;
                StreamingCategoryDataSource pagedSource = new StreamingCategoryDataSource(str, animeRepository.apiService);
                androidx.paging.PagedList.Config config = easyPlexMainPlayer.streamingPagedListConfig;
                // The config is read from the player on each call, so the one a branch uses must
                // be assigned before a key arrives. A null config raises IllegalArgumentException
                // and no LiveData is built.
                if (config == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                Executor executor2 = androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();
                Executor executor3 = executor2;
                // Only the io executor is passed, as the fetch executor.
                return new androidx.paging.LivePagedListBuilder(pagedSource, config).setFetchExecutor(executor3).build();
            }
            // Same steps as case 0; only the data source class differs, and pagedListConfig is
            // used instead.
            case 1:{

                EasyPlexMainPlayer easyPlexMainPlayer = player;
                String str = (String) obj;
                AnimeRepository animeRepository = easyPlexMainPlayer.repository;
                YearDataSource pagedSource = new YearDataSource(str, animeRepository.apiService);
                androidx.paging.PagedList.Config config = easyPlexMainPlayer.pagedListConfig;
                if (config == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                Executor executor2 = androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();
                Executor executor3 = executor2;
                return new androidx.paging.LivePagedListBuilder(pagedSource, config).setFetchExecutor(executor3).build();
            }
            case 2:{
                EasyPlexMainPlayer easyPlexMainPlayer = player;
                String str = (String) obj;
                AnimeRepository animeRepository = easyPlexMainPlayer.repository;
                CategoryDataSource pagedSource = new CategoryDataSource(str, animeRepository.apiService);
                androidx.paging.PagedList.Config config = easyPlexMainPlayer.pagedListConfig;
                if (config == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                Executor executor2 = androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();
                Executor executor3 = executor2;
                return new androidx.paging.LivePagedListBuilder(pagedSource, config).setFetchExecutor(executor3).build();
            }

        }
        // Every case above returns, so only selectors the switch does not match reach this
        // alphabet branch.
        EasyPlexMainPlayer easyPlexMainPlayer = player;
        String str = (String) obj;
        AnimeRepository animeRepository = easyPlexMainPlayer.repository;
        AlphabetDataSource pagedSource = new AlphabetDataSource(str, animeRepository.apiService);
        androidx.paging.PagedList.Config config = easyPlexMainPlayer.pagedListConfig;
        if (config == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        Executor executor2 = androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();
        Executor executor3 = executor2;
        return new androidx.paging.LivePagedListBuilder(pagedSource, config).setFetchExecutor(executor3).build();
    }

}
