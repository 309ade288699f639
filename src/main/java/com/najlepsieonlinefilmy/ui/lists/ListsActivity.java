/*
 * The "list" extra picks one mode for the screen's lifetime. Any value other than favorites or
 * watchlist, including a missing extra, means history. onCreate prepares the three RecyclerViews,
 * the adapters for that mode and the LiveData observers for lists kept on this device. load then
 * fetches the account's list for the same mode off the main thread and hands it to those adapters.
 * Server subscriptions share one CompositeDisposable, which onDestroy clears.
 */
package com.najlepsieonlinefilmy.ui.lists;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.local.entity.Stream;

import java.util.ArrayList;
import java.util.List;

import app.ads.dialog.DetailsObserver;
import app.history.AnimeHistoryFragment;
import app.settings.UserSettings;
import app.ui.AppActivity;
import app.ui.ConnectionDialogs;
import app.ui.history.AnimeHistoryDialogs;
import app.ui.history.MediaDeleteDialogs;
import app.ui.history.MediaWatchlistDialogs;
import app.ui.history.ReviewHistoryDialogs;
import app.ui.history.SeriesHistoryDialogs;
import app.ui.history.StreamDialogs;
import config.ConfigSource;
import dialogs.ReportAnimeDialog;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import playback.PlaybackAdSource;
import repository.AnimeRepository;
import repository.MediaRepository;

/**
 * The lists of one's own, picked by the "list" extra: the favourites (the account's titles and streams, and the
 * series kept on this device), the watchlist, or the history (this device's, to resume; the account's; the animes watched). A change
 * made on the server shows the refresh bar, and tapping it loads the lists again.
 */
public class ListsActivity extends AppActivity {

    /**
     * The intent extra key. Its value is compared with the three constants below.
     */
    public static final String LIST = "list";
    public static final String FAVORITES = "favorites";
    public static final String WATCHLIST = "watchlist";
    public static final String HISTORY = "history";

    /**
     * Is null when the extra is missing. onCreate and load compare with FAVORITES.equals and
     * WATCHLIST.equals, so null falls to history.
     */
    public String list;
    public RecyclerView firstList;
    public RecyclerView secondList;
    public RecyclerView thirdList;
    public View refreshView;
    /**
     * Wraps refreshView. The adapters receive it, and a tap on the bar calls setVisible(false) on
     * it before reloading.
     */
    public ReportAnimeDialog changed;
    public AnimeRepository animeRepository;
    public MediaRepository mediaRepository;
    public ConfigSource authManager;
    public UserSettings settingsManager;
    /**
     * Holds the server requests and is also lent to the stream, series and anime adapters.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Only the adapters of the current mode are created. load writes only to those, so it must run
     * with the same list value that onCreate saw.
     */
    public MediaDeleteDialogs favoritesAdapter;
    public StreamDialogs streamsAdapter;
    public MediaWatchlistDialogs watchlistAdapter;
    public ReviewHistoryDialogs historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lists);
        list = getIntent().getStringExtra(LIST);
        animeRepository = new AnimeRepository(this);
        mediaRepository = new MediaRepository(this);
        authManager = new ConfigSource(this);
        settingsManager = new UserSettings(this);
        // Every list gets a vertical LinearLayoutManager before any adapter is set on it.
        firstList = list(R.id.firstList);
        secondList = list(R.id.secondList);
        thirdList = list(R.id.thirdList);
        refreshView = findViewById(R.id.refreshView);
        changed = new ReportAnimeDialog(refreshView);
        // The bar is hidden first, and the account's list is then fetched again.
        refreshView.setOnClickListener(v -> {
            changed.setVisible(false);
            load();
        });
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (FAVORITES.equals(list)) {
            toolbar.setTitle(R.string.lists_favorites);
            // In favourites the first title labels the account's titles, and the second labels the
            // series kept on the device.
            titles(R.string.lists_on_account, R.string.lists_on_device);
            favoritesAdapter = new MediaDeleteDialogs(mediaRepository.requestInterface, mediaRepository, changed);
            firstList.setAdapter(favoritesAdapter);
            streamsAdapter = new StreamDialogs(mediaRepository.requestInterface, authManager, disposables);
            thirdList.setAdapter(streamsAdapter);
            SeriesHistoryDialogs series = new SeriesHistoryDialogs(mediaRepository, disposables);
            // The context is set after construction, before the adapter is attached to the list.
            series.context = this;
            secondList.setAdapter(series);
            // The observer is bound to this activity's lifecycle. Each change replaces the series
            // items and redraws the list.
            mediaRepository.seriesDao.getAll().observe(this, items -> {
                series.items = items;
                series.notifyDataSetChanged();
            });
        } else if (WATCHLIST.equals(list)) {
            toolbar.setTitle(R.string.lists_watchlist);
            // The watchlist has one section only; passing 0 hides the second title.
            titles(R.string.lists_on_account, 0);
            watchlistAdapter = new MediaWatchlistDialogs(mediaRepository.requestInterface, mediaRepository, changed);
            firstList.setAdapter(watchlistAdapter);
        } else {
            toolbar.setTitle(R.string.lists_history);
            titles(R.string.lists_on_device, R.string.lists_on_account);
            // Each change to the device history builds a new adapter instead of updating the items
            // of the old one.
            animeRepository.historyDao.getAll().observe(this, items ->
                    firstList.setAdapter(new PlaybackAdSource(this, items, animeRepository, authManager, settingsManager)));
            historyAdapter = new ReviewHistoryDialogs(mediaRepository, changed);
            historyAdapter.context = this;
            secondList.setAdapter(historyAdapter);
            AnimeHistoryFragment animes = new AnimeHistoryFragment();
            // commitNow attaches the fragment synchronously, before the anime observer below is
            // registered with it.
            getSupportFragmentManager().beginTransaction().replace(R.id.animeContainer, animes).commitNow();
            mediaRepository.animeDao.getAll().observe(this,
                    new DetailsObserver(animes, new AnimeHistoryDialogs(mediaRepository, disposables)));
        }
        // The first load runs only after the adapters exist, because its callbacks write into
        // them.
        load();
    }

    // Loads the account's list of this screen from the server.
    public void load() {
        // Uses the same branch test as onCreate, so it fills only the adapters that onCreate
        // built.
        if (FAVORITES.equals(list)) {
            fetch(mediaRepository.requestInterface.getFavorites(), items -> {
                // Streams are kept apart: they leave the favourites through their own request.
                List<Media> titles = new ArrayList<>();
                List<Stream> streams = new ArrayList<>();
                for (Media item : items) {
                    // For example, a favourite of type "streaming" with id 7 becomes a Stream with
                    // id 7 and its title, shown in the third list. Any other type stays a Media in
                    // the first list.
                    if ("streaming".equals(item.getType())) {
                        Stream stream = new Stream();
                        stream.id = item.getId();
                        stream.title = item.getTitle();
                        streams.add(stream);
                    } else {
                        titles.add(item);
                    }
                }
                // Both adapters are replaced and redrawn, even when one of the lists is empty.
                favoritesAdapter.items = titles;
                favoritesAdapter.notifyDataSetChanged();
                streamsAdapter.items = streams;
                streamsAdapter.notifyDataSetChanged();
            });
        } else if (WATCHLIST.equals(list)) {
            fetch(mediaRepository.requestInterface.getWatchlist(), items -> {
                watchlistAdapter.items = items;
                watchlistAdapter.notifyDataSetChanged();
            });
        } else {
            fetch(mediaRepository.requestInterface.getHistory(), items -> {
                historyAdapter.items = items;
                historyAdapter.notifyDataSetChanged();
            });
        }
    }

    private void fetch(Observable<List<Media>> request, io.reactivex.functions.Consumer<List<Media>> show) {
        // The request runs on io and its result arrives on the main thread, where the adapters are
        // touched. An error shows the connection dialog and leaves the adapters unchanged. Keeping
        // the subscription in disposables lets onDestroy stop a request that is still pending.
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(show, e -> ConnectionDialogs.showError(this)));
    }

    private RecyclerView list(int id) {
        RecyclerView view = findViewById(id);
        view.setLayoutManager(new LinearLayoutManager(this));
        return view;
    }

    /**
     * A second value of 0 hides the second title with GONE instead of leaving it empty.
     */
    private void titles(int first, int second) {
        ((TextView) findViewById(R.id.firstTitle)).setText(first);
        TextView secondTitle = findViewById(R.id.secondTitle);
        if (second != 0) {
            secondTitle.setText(second);
        } else {
            secondTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes the pending subscriptions but keeps the set itself usable.
        disposables.clear();
    }
}
