/*
 * Builds the home screen: onCreate inflates the layout, adds a Cast button and the navigation
 * entries to the toolbar, then observes HomeViewModel's LiveData fields and calls load, so each
 * arriving value replaces the adapter of one horizontal row. Menu picks and genre taps go through
 * showList, which swaps a fragment into mainContainer on the back stack and hides the rows. A
 * back-stack listener shows the rows again once the stack is empty. For free users the banners
 * switched on in UserSettings are loaded, and a newer version offered by those settings opens an
 * update dialog.
 */
package com.najlepsieonlinefilmy.ui.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.appodeal.ads.Appodeal;
import com.download.library.DownloadTask;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.najlepsieonlinefilmy.data.model.genres.Genre;
import com.najlepsieonlinefilmy.databinding.ActivityBaseBinding;
import com.najlepsieonlinefilmy.ui.settings.SettingsActivity;
import com.najlepsieonlinefilmy.ui.viewmodels.HomeViewModel;
import com.najlepsieonlinefilmy.ui.lists.ListsActivity;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.ads.dialog.DialogDismissListener;
import app.ads.listeners.DownloadProgressListener;
import app.ads.listeners.AppodealBannerListener;
import app.ads.listeners.IronSourceBannerListener;
import app.ads.listeners.NoOpMaxAdViewListener;
import app.ads.listeners.UnityBannerListener;
import app.networks.NetworksFragment;
import app.search.SearchFragment;
import app.settings.UserSettings;
import app.tasks.TaskRunnable;
import app.ui.AppActivity;
import app.ui.actions.ChosenMediaAdapter;
import app.ui.actions.EpisodeDialogs;
import app.ui.actions.LatestEpisodesDialogs;
import app.ui.actions.MediaAdapter;
import app.ui.actions.MediaAdapter2;
import app.ui.actions.MediaDetailsController;
import app.ui.actions.MediaGridAdapter;
import app.ui.actions.PinnedMediaAdapter;
import app.ui.actions.SettingsNavigationDialogs;
import app.ui.networks.NetworkDialogs;
import app.ui.upcoming.UpcomingAdapter;
import paging.MediaPage;
import app.ui.downloads.DownloadsFragment;
import shared.CastOverlayHost;
import shared.CastOverlayListener;
import ui.observers.MainFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

// The main screen: the rows of the catalogue fed by HomeViewModel, menu entries to the lists and settings, and, for free users, the banners of the configured networks.
public class BaseActivity extends AppActivity implements CastOverlayHost {

    /**
     * The Cast menu item added in onCreate; the supplier given to castStateListener reads it at
     * call time, so it yields null if called before onCreate has run.
     */
    public MenuItem castAnchor;
    /**
     * Holds whatever was last handed to setCastOverlay; null until then.
     */
    public IntroductoryOverlay castOverlay;
    public ActivityBaseBinding binding;
    /**
     * Assigned only when loadBanners finds the IronSource banner switched on; null otherwise.
     */
    public IronSourceBannerLayout ironSourceBannerLayout;

    /**
     * Obtained through ViewModelProvider with this activity as owner, so the same instance is kept
     * across configuration changes.
     */
    public HomeViewModel viewModel;
    /**
     * Row adapters kept as fields; each is replaced by a new instance whenever its LiveData emits
     * again.
     */
    public MediaDetailsController featuredAdapter;
    public EpisodeDialogs latestEpisodesAdapter;
    public LatestEpisodesDialogs serieEpisodesAdapter;
    public SettingsNavigationDialogs animeEpisodesAdapter;
    public NetworkDialogs networksAdapter;

    /**
     * Created in onCreate before loadBanners and offerUpdate, which both read the server settings
     * through it.
     */
    private UserSettings settingsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        binding.toolbar.setTitle(R.string.app_name);
        // The item must carry media_route_menu_item because setUpMediaRouteButton on the next line
        // looks it up by that id in the same menu.
        castAnchor = binding.toolbar.getMenu().add(Menu.NONE, R.id.media_route_menu_item, Menu.NONE, R.string.screens_cast);
        CastButtonFactory.setUpMediaRouteButton(this, binding.toolbar.getMenu(), R.id.media_route_menu_item);
        settingsManager = new UserSettings(this);
        addMenu();
        // Rows are visible exactly when no list fragment is stacked: after one showList and one
        // back press, the count goes from 1 to 0 and homeContent becomes VISIBLE.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> binding.homeContent.setVisibility(
                getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE));
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // Observers registered with this activity as lifecycle owner receive values only while it
        // is at least started.
        observeRows();
        viewModel.load();
        // Banners are requested only when isFreeUser returns true.
        if (isFreeUser()) {
            loadBanners();
        }
        offerUpdate();
    }

    // When the server's settings offer a newer version, a dialog downloads its APK with progress, then opens the installer.
    private void offerUpdate() {
        String url = settingsManager.getSettings().getUpdateUrl();
        // No dialog when the update URL is null or empty, or when the latest version is not above
        // the installed one: latest 12 with installed 12 returns, latest 13 with installed 12
        // shows it.
        if (url == null || url.isEmpty() || settingsManager.getSettings().getLatestVersion() <= versionCode()) {
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_app_update);
        // Not cancelable, so neither back nor an outside tap dismisses it; bt_close is the way
        // out.
        dialog.setCancelable(false);
        LinearLayout prompt = dialog.findViewById(R.id.update_prompt);
        LinearLayout progress = dialog.findViewById(R.id.update_progress_layout);
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 0));
        // Download swaps the prompt for the progress layout and writes the file to update.apk in
        // the cache directory; DownloadProgressListener receives both layouts and the status views
        // to update.
        dialog.findViewById(R.id.update_download).setOnClickListener(v -> {
            prompt.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            new DownloadTask(url, new File(getCacheDir(), "update.apk"), new DownloadProgressListener(this,
                    dialog.findViewById(R.id.update_status), dialog.findViewById(R.id.update_header), prompt, progress,
                    dialog.findViewById(R.id.update_progress))).start();
        });
        dialog.show();
    }

    /**
     * Installed version code of this package; 0 when the lookup fails, so any positive latest
     * version counts as newer.
     */
    private int versionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    // Each row gets its adapter once the server's answer arrives.
    private void observeRows() {
        // Each emission builds a fresh adapter and swaps it in through show, so a reload replaces
        // the row's contents rather than adding to them.
        viewModel.featured.observe(this, featured -> {
            featuredAdapter = new MediaDetailsController(this, featured);
            show(binding.rvFeatured, featuredAdapter);
        });
        viewModel.latestEpisodes.observe(this, episodes -> {
            latestEpisodesAdapter = new EpisodeDialogs(this, episodes);
            show(binding.rvLatestEpisodes, latestEpisodesAdapter);
            // The series and anime rows are filtered copies of the same episode list, keeping
            // entries whose type equals "serie" or "anime" exactly.
            serieEpisodesAdapter = new LatestEpisodesDialogs(this, ofType(episodes, "serie"));
            show(binding.rvSerieEpisodes, serieEpisodesAdapter);
            animeEpisodesAdapter = new SettingsNavigationDialogs(this, ofType(episodes, "anime"));
            show(binding.rvAnimeEpisodes, animeEpisodesAdapter);
        });
        viewModel.top.observe(this, page -> {
            // These adapters take their context and items through public fields, set before show
            // attaches them.
            MediaAdapter adapter = new MediaAdapter();
            adapter.context = this;
            adapter.items = titles(page);
            show(binding.rvTop, adapter);
        });
        viewModel.latestMovies.observe(this, page -> {
            MediaAdapter2 adapter = new MediaAdapter2();
            adapter.context = this;
            adapter.items = titles(page);
            show(binding.rvLatestMovies, adapter);
        });
        viewModel.popular.observe(this, page -> {
            MediaGridAdapter adapter = new MediaGridAdapter();
            adapter.context = this;
            adapter.items = titles(page);
            show(binding.rvPopular, adapter);
        });
        viewModel.latestSeries.observe(this, page -> {
            PinnedMediaAdapter adapter = new PinnedMediaAdapter();
            adapter.context = this;
            adapter.items = titles(page);
            show(binding.rvSeries, adapter);
        });
        viewModel.latestAnimes.observe(this, page -> {
            ChosenMediaAdapter adapter = new ChosenMediaAdapter();
            adapter.context = this;
            adapter.items = titles(page);
            show(binding.rvAnimes, adapter);
        });
        viewModel.latestStreaming.observe(this, page -> {
            // A different MediaAdapter class from the one in app.ui.actions; this one takes its
            // list through mediaList.
            app.ads.dialog.MediaAdapter adapter = new app.ads.dialog.MediaAdapter();
            adapter.context = this;
            adapter.mediaList = titles(page);
            show(binding.rvStreaming, adapter);
        });
        viewModel.networks.observe(this, networks -> {
            networksAdapter = new NetworkDialogs(this);
            networksAdapter.items = networks;
            show(binding.rvNetworks, networksAdapter);
        });
        viewModel.upcoming.observe(this, upcoming -> show(binding.rvUpcoming, new UpcomingAdapter(this, upcoming)));
        viewModel.genres.observe(this, genres -> {
            // Cleared first so a repeated emission does not leave duplicate genre entries.
            binding.genresRow.removeAllViews();
            for (Genre genre : genres.getGenres()) {
                TextView entry = new TextView(this);
                entry.setPadding(24, 16, 24, 16);
                entry.setText(genre.getName());
                // Each entry captures its own genre, so a tap opens the GENRE list for that
                // genre's name.
                entry.setOnClickListener(v -> showList(MainFragment.of(MainFragment.GENRE, genre.getName())));
                binding.genresRow.addView(entry);
            }
        });
    }

    /**
     * A new horizontal LinearLayoutManager is set on every call, so each row scrolls sideways.
     */
    private void show(RecyclerView row, RecyclerView.Adapter<?> adapter) {
        row.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        row.setAdapter(adapter);
    }

    /**
     * Null page data becomes an empty list, so the row adapters receive a list either way.
     */
    private static List<Media> titles(MediaPage page) {
        return page.getData() != null ? page.getData() : new ArrayList<>();
    }

    /**
     * Keeps the original order; calling equals on type means entries with a null type are simply
     * dropped.
     */
    private static List<LatestEpisodes> ofType(List<LatestEpisodes> episodes, String type) {
        List<LatestEpisodes> kept = new ArrayList<>();
        for (LatestEpisodes episode : episodes) {
            if (type.equals(episode.getType())) {
                kept.add(episode);
            }
        }
        return kept;
    }

    // The toolbar's entries: search, networks, popular actors, the browse lists and settings.
    private void addMenu() {
        // Each click lambda returns what showList or choose returns, which is true in every case,
        // marking the click as handled.
        binding.toolbar.getMenu().add(R.string.home_search).setOnMenuItemClickListener(item -> showList(new SearchFragment()));
        binding.toolbar.getMenu().add(R.string.home_networks).setOnMenuItemClickListener(item -> showList(new NetworksFragment()));
        binding.toolbar.getMenu().add(R.string.home_popular_casters).setOnMenuItemClickListener(item -> showList(MainFragment.of(MainFragment.CASTERS, null)));
        binding.toolbar.getMenu().add(R.string.home_by_letter).setOnMenuItemClickListener(item -> {
            // 27 entries: "#" at index 0, then A to Z computed as 'A' + 0 through 'A' + 25.
            String[] letters = new String[27];
            letters[0] = "#";
            for (int i = 0; i < 26; i++) {
                letters[i + 1] = String.valueOf((char) ('A' + i));
            }
            return choose(R.string.home_by_letter, letters, MainFragment.LETTER);
        });
        binding.toolbar.getMenu().add(R.string.home_by_year).setOnMenuItemClickListener(item -> {
            // Fifty entries counting down: index 0 is the current year, index 49 is 49 years
            // earlier.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            String[] years = new String[50];
            for (int i = 0; i < years.length; i++) {
                years[i] = String.valueOf(year - i);
            }
            return choose(R.string.home_by_year, years, MainFragment.YEAR);
        });
        binding.toolbar.getMenu().add(R.string.home_streaming_category).setOnMenuItemClickListener(item -> {
            List<String> categories = new ArrayList<>();
            // If the categories have not arrived yet, the array is empty and the dialog lists
            // nothing.
            if (viewModel.streamingCategories.getValue() != null) {
                for (Genre genre : viewModel.streamingCategories.getValue().getGenres()) {
                    categories.add(genre.getName());
                }
            }
            return choose(R.string.home_streaming_category, categories.toArray(new String[0]), MainFragment.STREAMING_CATEGORY);
        });
        binding.toolbar.getMenu().add(R.string.screens_settings).setOnMenuItemClickListener(item -> {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        });
    }

    // A list of values to pick from; the pick opens that list.
    private boolean choose(int title, String[] values, String list) {
        // values[which] is the tapped entry, passed with the list kind to MainFragment.of.
        new AlertDialog.Builder(this).setTitle(title)
                .setItems(values, (dialog, which) -> showList(MainFragment.of(list, values[which]))).show();
        return true;
    }

    // Shows a list screen over the rows; back returns to them.
    public boolean showList(Fragment fragment) {
        // Hidden at once, because the back-stack listener only fires after the commit has run.
        binding.homeContent.setVisibility(View.GONE);
        // replace plus addToBackStack lets back pop the fragment, which brings the rows back
        // through the listener set in onCreate.
        getSupportFragmentManager().beginTransaction().replace(R.id.mainContainer, fragment).addToBackStack(null).commit();
        return true;
    }

    @Override
    public void setCastOverlay(IntroductoryOverlay overlay) {
        castOverlay = overlay;
    }

    // Loads the banner of each network the server's settings switch on.
    private void loadBanners() {
        // Each network is checked on its own, so several banners load together when several flags
        // are 1.
        if (settingsManager.getSettings().getUnityBanner() == 1) {
            BannerView unityBanner = new BannerView(this, settingsManager.getSettings().getUnityBannerPlacementId(), new UnityBannerSize(320, 50));
            unityBanner.setListener(new UnityBannerListener(this));
            binding.unityBannerContainer.addView(unityBanner);
            unityBanner.load();
        }
        if (settingsManager.getSettings().getAppodealBanner() == 1) {
            // Appodeal is configured through static calls: the view id and callbacks are set
            // before show.
            Appodeal.setBannerViewId(R.id.appodealBannerView);
            Appodeal.setBannerCallbacks(new AppodealBannerListener(this));
            Appodeal.show(this, 64);
        }
        if (settingsManager.getSettings().getIronsourceBanner() == 1) {
            ironSourceBannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
            // Inserted at index 0 of its container, full width and wrapped height.
            binding.ironSourceBannerContainer.addView(ironSourceBannerLayout, 0, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            ironSourceBannerLayout.setBannerListener(new IronSourceBannerListener(this));
            IronSource.loadBanner(ironSourceBannerLayout, settingsManager.getSettings().getIronsourceBannerPlacementName());
        }
        if (settingsManager.getSettings().getApplovinEnabled() == 1) {
            MaxAdView adView = new MaxAdView(settingsManager.getSettings().getApplovinBannerUnitId(), this);
            binding.maxBannerContainer.addView(adView);
            adView.setListener(new NoOpMaxAdViewListener(this));
            adView.loadAd();
        }
    }

    // Menu entries to the lists of one's own and to the downloads.
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after onCreate, so these entries are appended after the ones added there.
        super.onPostCreate(savedInstanceState);
        Menu menu = binding.toolbar.getMenu();
        addList(menu, R.id.menu_favorites, R.string.lists_favorites, ListsActivity.FAVORITES);
        addList(menu, R.id.menu_watchlist, R.string.lists_watchlist, ListsActivity.WATCHLIST);
        addList(menu, R.id.menu_history, R.string.lists_history, ListsActivity.HISTORY);
        menu.add(Menu.NONE, R.id.menu_downloads, Menu.NONE, R.string.lists_downloads).setOnMenuItemClickListener(item -> {
            // Unlike showList, this does not hide homeContent itself; the back-stack listener
            // hides it once the transaction commits.
            getSupportFragmentManager().beginTransaction().replace(R.id.mainContainer, new DownloadsFragment())
                    .addToBackStack(null).commit();
            return true;
        });
    }

    private void addList(Menu menu, int id, int title, String list) {
        menu.add(Menu.NONE, id, Menu.NONE, title).setOnMenuItemClickListener(item -> {
            // ListsActivity learns which list to show from the LIST extra.
            startActivity(new Intent(this, ListsActivity.class).putExtra(ListsActivity.LIST, list));
            return true;
        });
    }

    // Cast: once a device is found, the introductory overlay is shown over the Cast menu item.
    public final CastStateListener castStateListener = new CastOverlayListener(this, () -> castAnchor, new TaskRunnable(this));
}
