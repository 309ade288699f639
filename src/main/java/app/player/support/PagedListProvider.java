package app.player.support;

import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import repository.AnimeRepository;
import catalog.AlphabetDataSource;
import catalog.CategoryDataSource;
import catalog.YearDataSource;
import streaming.StreamingCategoryDataSource;

import java.util.concurrent.Executor;

/**
 * Builds a paged list for the given string key. i picks the source: 0 streaming category, 1 year,
 * 2 category, anything else alphabet.
 */
public final class PagedListProvider implements n.a_2 {
    public final EasyPlexMainPlayer player;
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
                AnimeRepository animeRepository = easyPlexMainPlayer.animeRepository;
                StreamingCategoryDataSource streamingCategoryDataSource = new StreamingCategoryDataSource(str, animeRepository.apiService);
                // Only the streaming category uses its own config; the rest share pagedListConfig.
                j1.i_2.b_2 config = easyPlexMainPlayer.streamingPagedListConfig;
                // A missing config throws rather than building a list without page settings.
                if (config == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                Executor executor = l.a_2.c;
                Executor executor2 = l.a_2.d;
                Executor executor3 = executor2;
                // One executor serves as both the notify and the fetch executor; the other is
                // passed separately.
                return new j1.f_2(executor2, null, streamingCategoryDataSource, config, executor, executor3).b;
            }
            case 1:{

                EasyPlexMainPlayer easyPlexMainPlayer = player;
                String str = (String) obj;
                AnimeRepository animeRepository = easyPlexMainPlayer.animeRepository;
                YearDataSource streamingCategoryDataSource = new YearDataSource(str, animeRepository.apiService);
                j1.i_2.b_2 config = easyPlexMainPlayer.pagedListConfig;
                if (config == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                Executor executor = l.a_2.c;
                Executor executor2 = l.a_2.d;
                Executor executor3 = executor2;
                return new j1.f_2(executor2, null, streamingCategoryDataSource, config, executor, executor3).b;
            }
            case 2:{
                EasyPlexMainPlayer easyPlexMainPlayer = player;
                String str = (String) obj;
                AnimeRepository animeRepository = easyPlexMainPlayer.animeRepository;
                CategoryDataSource streamingCategoryDataSource = new CategoryDataSource(str, animeRepository.apiService);
                j1.i_2.b_2 config = easyPlexMainPlayer.pagedListConfig;
                if (config == null) {
                    throw new IllegalArgumentException("PagedList.Config must be provided");
                }
                Executor executor = l.a_2.c;
                Executor executor2 = l.a_2.d;
                Executor executor3 = executor2;
                return new j1.f_2(executor2, null, streamingCategoryDataSource, config, executor, executor3).b;
            }

        }
        EasyPlexMainPlayer easyPlexMainPlayer = player;
        String str = (String) obj;
        AnimeRepository animeRepository = easyPlexMainPlayer.animeRepository;
        AlphabetDataSource streamingCategoryDataSource = new AlphabetDataSource(str, animeRepository.apiService);
        j1.i_2.b_2 config = easyPlexMainPlayer.pagedListConfig;
        if (config == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        Executor executor = l.a_2.c;
        Executor executor2 = l.a_2.d;
        Executor executor3 = executor2;
        return new j1.f_2(executor2, null, streamingCategoryDataSource, config, executor, executor3).b;
    }

}
