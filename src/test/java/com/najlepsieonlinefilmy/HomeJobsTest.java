/*
 * Robolectric tests that drive the app's main screen, BaseActivity, against a local HTTP server
 * that serves a JSON catalogue, and check which screen, dialog, toast or stored row each tap
 * produces. Every test gets a server from AppStart.server() before it runs, and the server is
 * stopped after it. A test that needs other data first calls restart, which rebuilds the
 * catalogue, starts a new server on a fresh port and publishes its address through system
 * properties. Only after that does it open the main screen with AppStart.toMain. The fields
 * server, main and base are shared by the tests and helpers, and main must be set before any
 * helper that reads rows, menus or started intents. The helpers wait for asynchronous answers
 * through AppStart.await and lay the views out by hand, so that RecyclerView holders exist before
 * they are clicked.
 */
package com.najlepsieonlinefilmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.paging.PagedList;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.credits.Cast;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.najlepsieonlinefilmy.ui.base.BaseActivity;
import com.najlepsieonlinefilmy.ui.casts.CastDetailsActivity;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;
import com.najlepsieonlinefilmy.ui.lists.ListsActivity;
import com.najlepsieonlinefilmy.ui.login.LoginActivity;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;
import com.najlepsieonlinefilmy.ui.trailer.TrailerPreviewActivity;
import com.najlepsieonlinefilmy.ui.upcoming.UpcomingTitlesActivity;

import app.paging.RecyclerAdapter;
import app.ui.actions.MediaDetailsController;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Server;
import stream.MediaSourceBuilder;

// The main screen's jobs, each run from the app's start on the server stand-in.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {

    /**
     * Positions in the featured carousel, named after the type each position holds in the
     * unchanged catalogue. Tests that rewrite the featured array put other titles at these
     * positions, so there the constants are only indices.
     */
    private static final int MOVIE = 0;
    private static final int SERIE = 1;
    private static final int ANIME = 2;
    private static final int STREAMING = 3;

    /**
     * Replaced by restart and stopped after each test, so it must always hold the running server
     * or stopServer would stop the wrong one.
     */
    private Server server;
    /**
     * The main screen that every helper reads. signInPaid and tests that start the screen again
     * reassign it, so later helper calls act on the newest screen.
     */
    private BaseActivity main;
    // The address of the restarted server stand-in, known before it starts.
    private String base;

    /**
     * Runs before each test, so each test starts from the default catalogue unless it calls
     * restart.
     */
    @Before
    public void startServer() {
        server = AppStart.server();
    }

    /**
     * Stops whichever server is current, including one that restart put in place during the test.
     */
    @After
    public void stopServer() {
        server.stop();
    }

    // Info on each featured title fetches it and opens the details screen of its type.
    @Test
    public void featuredInfoOpensDetailsByType() throws Exception {
        // The info button of each carousel position should start the details activity that matches
        // that title's type. For the movie, the Media carried in the "movie" extra is also
        // checked.
        main = AppStart.toMain();
        AppStart.show(main, "home");
        featured(MOVIE, R.id.featured_info);
        // nextStarted consumes the intent, so each later call sees only the activity started after
        // it.
        Intent details = nextStarted();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Ant Heist", ((Media) details.getSerializableExtra("movie")).getTitle());
        featured(SERIE, R.id.featured_info);
        assertEquals(SerieDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        featured(ANIME, R.id.featured_info);
        assertEquals(AnimeDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        featured(STREAMING, R.id.featured_info);
        assertEquals(StreamingetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // When the title cannot be fetched, the connection dialog shows and nothing opens.
    @Test
    public void featuredInfoShowsConnectionDialogWhenTheServerIsGone() {
        main = AppStart.toMain();
        // Waiting for the carousel row while the server is still up makes the later tap reach the
        // title fetch, instead of finding an empty list.
        row(main.binding.rvFeatured, MOVIE);
        server.stop();
        featured(MOVIE, R.id.featured_info);
        awaitDialog(R.string.dialogs_error_connection);
        // With the fetch failing, no activity should have been started at all.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // A free user's Play on a free title offers an ad; once watched, the movie's server is picked and it plays.
    // The movie then stands once in the history (the player records it too), and its entry resumes after the unlock ad.
    @Test
    public void featuredPlayUnlocksFreeTitleWithAnAdThenPlays() {
        main = AppStart.toMain();
        featured(MOVIE, R.id.featured_play);
        Dialog unlock = awaitDialog(R.string.player_watch_ads_to_play);
        // Tapping the watch-ads view in the unlock dialog stands for a finished ad and leads on to
        // the server picker.
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
        AlertDialog servers = awaitAlert();
        assertEquals("Server 1", servers.getListView().getAdapter().getItem(0));
        // Clicking item 0 picks the first server, which then asks which player should launch it.
        servers.getListView().performItemClick(null, 0, 0);
        awaitDialog(R.string.choose_your_launch_player).findViewById(R.id.easyplexPlayer).performClick();
        Intent player = nextStarted();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());

        // The id is kept so the history rows can be looked up after the player records the title.
        String id = ((Media) player.getSerializableExtra("movie")).getId();
        // Creating the player activity from the same intent lets the player write its own history
        // entry.
        Robolectric.buildActivity(EasyPlexMainPlayer.class, player).setup();
        // historyTypes returns a list string. "[0]" means exactly one row for this id, with type
        // 0, so the player's record must not have added a second row.
        AppStart.await(() -> "[0]".equals(historyTypes(id)));
        main.binding.toolbar.getMenu().performIdentifierAction(R.id.menu_history, 0);
        // The history screen is built from the intent the main screen started through its toolbar
        // menu.
        ListsActivity history = Robolectric.buildActivity(ListsActivity.class, nextStarted()).setup().get();
        AppStart.await(() -> history.firstList.getAdapter() != null && history.firstList.getAdapter().getItemCount() == 1);
        // Laying out the history window creates the view holder that is clicked next.
        lay(history.getWindow().getDecorView());
        history.firstList.findViewHolderForAdapterPosition(0).itemView.performClick();
        awaitDialog(R.string.player_watch_ads_to_play).findViewById(R.id.view_watch_ads_to_play).performClick();
        // The details screen is started by the history screen, so its shadow is watched here, not
        // main's.
        AppStart.await(() -> shadowOf(history).peekNextStartedActivity() != null);
        Intent details = shadowOf(history).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(id, ((Media) details.getSerializableExtra("movie")).getId());
    }

    // A paid user plays at once; a premium title is refused to a free user; no stream, no play.
    @Test
    public void featuredPlayGateForPaidUserPremiumTitleAndMissingStream() throws Exception {
        // The first featured entry is copied to ids 102 and 103 at the positions named SERIE and
        // ANIME, so all three positions hold movies. The third movie's videos array is emptied.
        restart(catalogue -> {
            JsonObject premium = catalogue.getAsJsonArray("featured").get(0).getAsJsonObject().deepCopy();
            premium.addProperty("id", "102");
            catalogue.getAsJsonArray("featured").set(1, premium);
            JsonObject streamless = premium.deepCopy();
            streamless.addProperty("id", "103");
            catalogue.getAsJsonArray("featured").set(2, streamless);
            catalogue.getAsJsonArray("movies").get(2).getAsJsonObject().add("videos", new com.google.gson.JsonArray());
        });
        main = AppStart.toMain();
        // The title at the SERIE position must be refused with the premium dialog, and the one at
        // the ANIME position with the no-stream dialog. The MOVIE position still offers the free
        // unlock ad.
        featured(SERIE, R.id.featured_play);
        awaitDialog(R.string.dialogs_premium);
        featured(ANIME, R.id.featured_play);
        awaitDialog(R.string.dialogs_no_stream);
        featured(MOVIE, R.id.featured_play);
        awaitDialog(R.string.player_watch_ads_to_play);

        // After signing in as a paid user, the same Play skips the ad and goes straight to the
        // server list.
        signInPaid();
        featured(MOVIE, R.id.featured_play);
        assertEquals("Server 1", awaitAlert().getListView().getAdapter().getItem(0));
    }

    // A featured series' Play unlocks its first episode with an ad and plays it; an episode without a link shows
    // the no-stream dialog; a premium series is refused to a free user.
    @Test
    public void featuredSeriePlayUnlocksWithAnAdOrNeedsALink() {
        // Two copies of the first series are appended: 202, whose first episode of its first
        // season has no link, and 203, marked premium. The featured entries at the ANIME and
        // STREAMING positions are replaced by those two series.
        restart(catalogue -> {
            JsonObject linkless = catalogue.getAsJsonArray("series").get(0).getAsJsonObject().deepCopy();
            linkless.addProperty("id", "202");
            linkless.getAsJsonArray("seasons").get(0).getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject().remove("link");
            JsonObject premium = catalogue.getAsJsonArray("series").get(0).getAsJsonObject().deepCopy();
            premium.addProperty("id", "203");
            premium.addProperty("premium", 1);
            catalogue.getAsJsonArray("series").add(linkless);
            catalogue.getAsJsonArray("series").add(premium);
            catalogue.getAsJsonArray("featured").set(2, new Gson().fromJson("{\"id\": \"202\", \"type\": \"serie\"}", JsonObject.class));
            catalogue.getAsJsonArray("featured").set(3, new Gson().fromJson("{\"id\": \"203\", \"type\": \"serie\"}", JsonObject.class));
        });
        main = AppStart.toMain();
        featured(ANIME, R.id.featured_play);
        // Each dialog is dismissed once it has been seen, so the next wait cannot stop at it while
        // it is still on screen.
        awaitDialog(R.string.dialogs_no_stream).dismiss();
        featured(STREAMING, R.id.featured_play);
        awaitDialog(R.string.dialogs_premium).dismiss();
        featured(SERIE, R.id.featured_play);
        // For a free series, the ad unlock leads straight to the player, with no server or player
        // choice in between.
        awaitDialog(R.string.player_watch_ads_to_play).findViewById(R.id.view_watch_ads_to_play).performClick();
        Intent player = nextStarted();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
    }

    // With the web-view ads on, Play on a featured title of each kind or an episode shows the ad page for ten seconds, then plays.
    @Test
    public void webViewAdsPlayAfterTheCountdown() {
        // These two settings switch Play from the unlock dialog to an ad page shown in a web view.
        restart(catalogue -> {
            catalogue.getAsJsonObject("settings").addProperty("enable_webview", 1);
            catalogue.getAsJsonObject("settings").addProperty("webview_ads", 1);
        });
        main = AppStart.toMain();
        row(main.binding.rvLatestEpisodes, 1).performClick();
        // Any showing dialog is accepted here. The web view inside it is what shows it is the ad
        // page.
        Dialog episodeAd = awaitDialog(0);
        assertNotNull(episodeAd.findViewById(R.id.webViewVideoBeforeAds));
        // Advancing the main looper's clock by eleven seconds runs past the ten-second countdown,
        // which must close the dialog.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertFalse(episodeAd.isShowing());
        // An episode continues to the launch-player chooser, which is dismissed so the movie's
        // flow can start.
        awaitDialog(R.string.choose_your_launch_player).dismiss();
        featured(MOVIE, R.id.featured_play);
        Dialog ad = awaitDialog(0);
        assertNotNull(ad.findViewById(R.id.webViewVideoBeforeAds));
        assertTrue(ad.isShowing());
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertFalse(ad.isShowing());
        AlertDialog servers = awaitAlert();
        // A movie goes to its server list after the ad, and here the list has at least a second
        // entry.
        assertEquals("Server 2", servers.getListView().getAdapter().getItem(1));
        servers.dismiss();
        featured(SERIE, R.id.featured_play);
        Dialog serieAd = awaitDialog(0);
        assertNotNull(serieAd.findViewById(R.id.webViewVideoBeforeAds));
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertFalse(serieAd.isShowing());
        // A series goes straight to the player after the countdown.
        assertEquals(EasyPlexMainPlayer.class.getName(), nextStarted().getComponent().getClassName());
        featured(ANIME, R.id.featured_play);
        Dialog animeAd = awaitDialog(0);
        assertNotNull(animeAd.findViewById(R.id.webViewVideoBeforeAds));
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertFalse(animeAd.isShowing());
        Intent anime = nextStarted();
        assertEquals(EasyPlexMainPlayer.class.getName(), anime.getComponent().getClassName());
        // The media source extra carries the type "anime", and the player started from this intent
        // must store that same type in the history.
        assertEquals("anime", ((MediaSourceBuilder) anime.getSerializableExtra("easyplex_media_key")).type);
        String id = ((Media) anime.getSerializableExtra("movie")).getId();
        Robolectric.buildActivity(EasyPlexMainPlayer.class, anime).setup();
        AppStart.await(() -> "[anime]".equals(historyTypes(id)));
    }

    // My List on a featured movie adds it to the account's favourites, a second tap in the same visit removes it
    // (the same for a serie, whose first tap adds it though the movie was just added); on the next visit the tap on a
    // kept movie removes it.
    @Test
    public void featuredFavoriteTogglesTheAccountList() {
        main = AppStart.toMain();
        // Movie id 101 is checked against the server's favourites through the auth API.
        // blockingFirst waits for that answer on the test thread.
        featured(MOVIE, R.id.featured_favorite);
        awaitToast("Added To Watchlist");
        assertEquals(1, (int) main.featuredAdapter.authRepository.authApi.isFavoriteOnline("101").blockingFirst().getFavorite());
        featured(MOVIE, R.id.featured_favorite);
        awaitToast("Removed From Watchlist");
        assertEquals(0, (int) main.featuredAdapter.authRepository.authApi.isFavoriteOnline("101").blockingFirst().getFavorite());
        // The serie's toggle is independent of the movie's: its first tap adds, even though the
        // movie was just added.
        featured(SERIE, R.id.featured_favorite);
        awaitToast("Added To Watchlist");
        featured(SERIE, R.id.featured_favorite);
        awaitToast("Removed From Watchlist");
        // The movie and the serie are added again, so both are kept on the server for the next
        // visit.
        featured(MOVIE, R.id.featured_favorite);
        awaitToast("Added To Watchlist");
        featured(SERIE, R.id.featured_favorite);
        awaitToast("Added To Watchlist");

        // A fresh main screen has to learn the watchlist state from the server instead of from the
        // earlier taps.
        main = AppStart.toMain();
        View movie = row(main.binding.rvFeatured, MOVIE);
        // Waiting until the card's holder reports inWatchlist makes sure the tap below removes the
        // movie rather than adding it again.
        AppStart.await(() -> ((MediaDetailsController.MediaDetailsCallbacks) main.binding.rvFeatured.getChildViewHolder(movie)).inWatchlist);
        featured(MOVIE, R.id.featured_favorite);
        awaitToast("Removed From Watchlist");
        assertEquals(0, (int) main.featuredAdapter.authRepository.authApi.isFavoriteOnline("101").blockingFirst().getFavorite());
    }

    // Without account lists: the featured movie, serie and anime toggle in the local lists.
    @Test
    public void featuredFavoriteTogglesTheLocalLists() {
        // With auth and online favourites both off, the toggles go to the local repositories
        // instead of the account.
        restart(catalogue -> {
            catalogue.getAsJsonObject("settings").addProperty("enable_auth", 0);
            catalogue.getAsJsonObject("settings").addProperty("favorite_online", 0);
        });
        main = AppStart.toMain();
        featured(MOVIE, R.id.featured_favorite);
        awaitToast("Added To Watchlist");
        // The movie is checked through mediaRepository, while the serie (201) and the anime (301)
        // are checked through the adapter's repository.
        AppStart.await(() -> main.featuredAdapter.mediaRepository.hasFavorite(101));
        featured(MOVIE, R.id.featured_favorite);
        awaitToast("Removed From Watchlist");
        AppStart.await(() -> !main.featuredAdapter.mediaRepository.hasFavorite(101));
        featured(SERIE, R.id.featured_favorite);
        awaitToast("Added To Watchlist");
        AppStart.await(() -> main.featuredAdapter.repository.isSerieInWatchlist(201));
        featured(ANIME, R.id.featured_favorite);
        awaitToast("Added To Watchlist");
        AppStart.await(() -> main.featuredAdapter.repository.isAnimeInWatchlist(301));
        featured(ANIME, R.id.featured_favorite);
        awaitToast("Removed From Watchlist");
        AppStart.await(() -> !main.featuredAdapter.repository.isAnimeInWatchlist(301));
        // Only the anime was toggled twice, so the serie added earlier must still be in the
        // watchlist.
        assertTrue(main.featuredAdapter.repository.isSerieInWatchlist(201));
    }

    // A featured promotion with its own link opens it in the browser from its poster.
    @Test
    public void promoLinkOpensTheBrowser() {
        // A link property on the first featured entry turns its poster tap into a browser view of
        // that address.
        restart(catalogue -> catalogue.getAsJsonArray("featured").get(0).getAsJsonObject().addProperty("link", "https://promo.example/offer"));
        main = AppStart.toMain();
        // The expected result is an ACTION_VIEW intent whose data string is exactly the
        // catalogue's link.
        featured(MOVIE, R.id.featured_poster);
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://promo.example/offer", browser.getDataString());
    }

    // Trailer opens the trailer screen; with Wi-Fi only turned on in the settings and no Wi-Fi, the Wi-Fi warning shows instead.
    @Test
    public void trailerOpensTrailerScreenOrWifiWarning() {
        main = AppStart.toMain();
        featured(MOVIE, R.id.featured_trailer);
        assertEquals(TrailerPreviewActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After AppStart.toggle flips the wifi_check setting, the next trailer tap must show the
        // Wi-Fi dialog and start nothing.
        AppStart.toggle(main, "wifi_check");
        featured(SERIE, R.id.featured_trailer);
        awaitDialog(R.string.dialogs_wifi);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // Poster rows open a title's screen by its type, a long press names it, premium titles carry a badge.
    @Test
    public void posterRowsOpenTitlesByTypeAndNameThemOnLongPress() {
        main = AppStart.toMain();
        // The second card of the top row is a premium title, so its badge must be visible.
        View blueHarbor = row(main.binding.rvTop, 1);
        assertEquals(View.VISIBLE, blueHarbor.findViewById(R.id.premium_badge).getVisibility());
        blueHarbor.performClick();
        assertEquals(MovieDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A long press answers with a toast of the title, checked through the latest toast's text.
        blueHarbor.performLongClick();
        assertEquals("Blue Harbor", ShadowToast.getTextOfLatestToast());
        View nightShift = row(main.binding.rvTop, 2);
        // The third card of the top row is a serie without premium, so its badge is GONE.
        assertEquals(View.GONE, nightShift.findViewById(R.id.premium_badge).getVisibility());
        nightShift.performClick();
        assertEquals(SerieDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(main.binding.rvLatestMovies, 1).performLongClick();
        assertEquals("Ant Heist", ShadowToast.getTextOfLatestToast());
        row(main.binding.rvPopular, 2).performLongClick();
        assertEquals("Ant Heist", ShadowToast.getTextOfLatestToast());
        row(main.binding.rvSeries, 0).performClick();
        assertEquals(SerieDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(main.binding.rvAnimes, 0).performClick();
        assertEquals(AnimeDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(main.binding.rvStreaming, 0).performClick();
        assertEquals(StreamingetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // A poster card bound again to another title keeps no badge of the title it showed before.
    @Test
    public void reboundPosterCardsKeepNoEarlierBadge() {
        // One movie and one anime get a badge status, and the first series gets new episodes. Its
        // copy 202 has none, so each row holds both a badged and an unbadged title.
        restart(catalogue -> {
            JsonObject harbor = catalogue.getAsJsonArray("movies").get(1).getAsJsonObject();
            harbor.addProperty("name", "Blue Harbor");
            harbor.addProperty("badge_status", 1);
            catalogue.getAsJsonArray("animes").get(0).getAsJsonObject().addProperty("badge_status", 1);
            JsonObject night = catalogue.getAsJsonArray("series").get(0).getAsJsonObject();
            JsonObject day = night.deepCopy();
            day.addProperty("id", "202");
            catalogue.getAsJsonArray("series").add(day);
            night.addProperty("new_episodes", 1);
        });
        main = AppStart.toMain();
        // rebound first checks that the card shows the badge, then binds it to the other
        // position's title. GONE proves the earlier badge was cleared.
        assertEquals(View.GONE, rebound(main.binding.rvLatestMovies, 0, 1, R.id.status_badge));
        assertEquals(View.GONE, rebound(main.binding.rvPopular, 1, 0, R.id.status_badge));
        assertEquals(View.GONE, rebound(main.binding.rvSeries, 1, 0, R.id.new_episode_badge));
    }

    // A free user's latest episode is unlocked with an ad, then its player is picked and it plays.
    @Test
    public void latestEpisodeUnlocksWithAnAdThenPlays() {
        main = AppStart.toMain();
        row(main.binding.rvLatestEpisodes, 1).performClick();
        // The free unlock leads to the launch-player chooser, and choosing the app's own player
        // starts it.
        awaitDialog(R.string.player_watch_ads_to_play).findViewById(R.id.view_watch_ads_to_play).performClick();
        Dialog players = awaitDialog(R.string.choose_your_launch_player);
        players.findViewById(R.id.easyplexPlayer).performClick();
        Intent player = nextStarted();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
    }

    // The gate on the server's session (SessionObserver): a premium episode is refused to a free user; once the
    // server has the user subscribed, the next start goes by the stored code straight to main, paid (no banners), which
    // plays it at once.
    @Test
    public void latestEpisodeGateForPremiumEpisodeAndAnimeDetails() {
        // The first series becomes premium, so its episode in the latest row must be refused to a
        // free user.
        restart(catalogue -> catalogue.getAsJsonArray("series").get(0).getAsJsonObject().addProperty("premium", 1));
        main = AppStart.toMain();
        row(main.binding.rvLatestEpisodes, 1).performClick();
        awaitDialog(R.string.dialogs_premium);
        // The action view of the first latest-episode row opens that episode's anime details, not
        // a player.
        row(main.binding.rvLatestEpisodes, 0).findViewById(R.id.row_action).performClick();
        assertEquals(AnimeDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Marking the user paid on the server only, before the login screen starts, tests that the
        // next start reads the subscription from the server session.
        server.markPaid(1);
        LoginActivity login = AppStart.toLogin();
        // The login screen starts the main screen on its own, so the test waits for that intent
        // and builds main from it.
        AppStart.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        main = Robolectric.buildActivity(BaseActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // A paid user's main screen adds no banner view.
        assertEquals(0, main.binding.unityBannerContainer.getChildCount());
        View episode = row(main.binding.rvLatestEpisodes, 1);
        // Before tapping, the episode adapter's session must report subscribed 1, or the tap could
        // still follow the free-user path.
        AppStart.await(() -> main.latestEpisodesAdapter.session.getSubscribed() == 1);
        episode.performClick();
        awaitDialog(R.string.choose_your_launch_player);
    }

    // The animes' new episodes are unlocked with an ad of the network, then their server is picked and they play.
    @Test
    public void animeEpisodeRowUnlocksWithAnAdThenPlays() {
        main = AppStart.toMain();
        // An anime's new episode goes unlock ad, then server list, then player.
        row(main.binding.rvAnimeEpisodes, 0).performClick();
        awaitDialog(R.string.player_watch_ads_to_play).findViewById(R.id.view_watch_ads_to_play).performClick();
        AlertDialog servers = awaitAlert();
        assertEquals("Server 1", servers.getListView().getAdapter().getItem(0));
        // Picking the first server starts the player directly, with no launch-player chooser.
        servers.getListView().performItemClick(null, 0, 0);
        assertEquals(EasyPlexMainPlayer.class.getName(), nextStarted().getComponent().getClassName());
    }

    // The series' new episodes open the serie, their Play plays the episode after the interstitial; a link that
    // needs resolving is resolved first (SourceSelectCallback) and the quality picked plays.
    @Test
    public void serieEpisodeRowOpensSerieAndPlays() {
        // Each episode of the first season of the first series gets its first video marked
        // needs_resolve. A links entry for that URL offers HD (the link plus "?hd") and SD (the
        // link itself).
        restart(catalogue -> {
            for (com.google.gson.JsonElement episode : catalogue.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("seasons")
                    .get(0).getAsJsonObject().getAsJsonArray("episodes")) {
                JsonObject video = episode.getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject();
                video.addProperty("needs_resolve", 1);
                String link = video.get("link").getAsString();
                // Gson's lenient parsing accepts the single-quoted JSON built here.
                catalogue.getAsJsonArray("links").add(new Gson().fromJson("{'url':'" + link + "','qualities':[{'quality':'HD','url':'"
                        + link + "?hd'},{'quality':'SD','url':'" + link + "'}]}", JsonObject.class));
            }
        });
        main = AppStart.toMain();
        // Tapping the row body opens the serie, while its action view plays the episode.
        row(main.binding.rvSerieEpisodes, 0).performClick();
        assertEquals(SerieDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(main.binding.rvSerieEpisodes, 0).findViewById(R.id.row_action).performClick();
        AlertDialog qualities = awaitAlert();
        // Resolving the link shows the qualities in the catalogue's order, so HD comes first.
        assertEquals("HD", qualities.getListView().getAdapter().getItem(0));
        qualities.getListView().performItemClick(null, 0, 0);
        Intent player = nextStarted();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        // The link ends with "?hd", which proves the player got the URL of the picked quality, not
        // the original link.
        assertTrue(String.valueOf(((MediaSourceBuilder) player.getSerializableExtra("easyplex_media_key")).link).endsWith("?hd"));
    }

    // A network opens a dialog of its titles; a title opens its screen, Close closes it.
    @Test
    public void networkShowsItsTitlesInADialog() {
        main = AppStart.toMain();
        row(main.binding.rvNetworks, 0).performClick();
        Dialog dialog = awaitDialog(0);
        // The dialog's title view shows the network's name.
        assertEquals("Loopback TV", ((TextView) dialog.findViewById(R.id.movietitle)).getText().toString());
        RecyclerView titles = dialog.findViewById(R.id.rv_movies_genres);
        // The network's titles load asynchronously into the dialog's list, which must reach its
        // two entries before it is laid out.
        AppStart.await(() -> titles.getAdapter() != null && titles.getAdapter().getItemCount() == 2);
        lay(titles);
        titles.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(MovieDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The close button must hide the dialog.
        dialog.findViewById(R.id.bt_close).performClick();
        assertFalse(dialog.isShowing());
    }

    // A genre, a letter, a year and a live TV category each open a paged list of their titles; back returns home.
    @Test
    public void browseListsShowTheirTitles() {
        main = AppStart.toMain();
        // The genre chips come from the server, so the test waits for all five before tapping the
        // first.
        AppStart.await(() -> main.binding.genresRow.getChildCount() == 5);
        main.binding.genresRow.getChildAt(0).performClick();
        // While a list fragment is shown, the home content is hidden. back brings it back.
        assertEquals(View.GONE, main.binding.homeContent.getVisibility());
        assertEquals("Ant Heist | Sky Blades", listed(R.id.recyclerView));
        ((RecyclerView) listView(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(AnimeDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        back();
        assertEquals(View.VISIBLE, main.binding.homeContent.getVisibility());
        pick(R.string.home_by_letter, "B");
        assertEquals("Blue Harbor", listed(R.id.recyclerView));
        back();
        pick(R.string.home_by_year, "2020");
        assertEquals("Sky Blades", listed(R.id.recyclerView));
        back();
        // Opening the category menu on its own checks that the server offers a single category.
        // That alert is dismissed before pick opens it again.
        menu(R.string.home_streaming_category);
        assertEquals(1, awaitAlert().getListView().getAdapter().getCount());
        // awaitAlert returns the same latest dialog as the call just above, which is then
        // dismissed.
        awaitAlert().dismiss();
        pick(R.string.home_streaming_category, "News");
        assertEquals("Loopback News 24", listed(R.id.recyclerView));
        ((RecyclerView) listView(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(StreamingetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // A year list, a live TV category and the popular actors each keep one spacing between cells when their
    // titles come again (a refresh).
    @Test
    public void refreshedListsKeepOneSpacing() {
        main = AppStart.toMain();
        // Each list is refreshed once. A decoration count of 1 means the reload did not add a
        // second spacing decoration.
        pick(R.string.home_by_year, "2020");
        assertEquals(1, refreshed());
        back();
        pick(R.string.home_streaming_category, "News");
        assertEquals(1, refreshed());
        back();
        menu(R.string.home_popular_casters);
        assertEquals(1, refreshed());
    }

    // Search lists the matching titles and opens one; no match shows the no-results message, the earlier titles gone.
    @Test
    public void searchListsMatchesOrSaysNoResults() {
        main = AppStart.toMain();
        menu(R.string.home_search);
        SearchView query = listView(R.id.search_view);
        // Passing true submits the query, which starts the search.
        query.setQuery("Ant", true);
        assertEquals("Ant Heist", listed(R.id.search_recycler_view));
        ((RecyclerView) listView(R.id.search_recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(MovieDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        query.setQuery("zzz", true);
        // The no-results layout appears asynchronously after the server answers the second query.
        AppStart.await(() -> listView(R.id.no_results_layout).getVisibility() == View.VISIBLE);
        assertEquals("No Results found for zzz", ((TextView) listView(R.id.no_results_text)).getText().toString());
        // The earlier match must be cleared from the results list, not just hidden behind the
        // message.
        assertEquals(0, ((RecyclerView) listView(R.id.search_recycler_view)).getAdapter().getItemCount());
    }

    // The networks screen lists the titles of the network searched for, and its networks open their titles.
    @Test
    public void networksScreenListsTheNetworksTitles() {
        main = AppStart.toMain();
        menu(R.string.home_networks);
        ((SearchView) listView(R.id.networks_search_view)).setQuery("1", true);
        assertEquals("Ant Heist | Night Shift", listed(R.id.networks_recycler_view));
        RecyclerView networks = listView(R.id.networks_list);
        // The networks list loads on its own, so the test waits for its single entry before laying
        // it out and tapping it.
        AppStart.await(() -> networks.getAdapter() != null && networks.getAdapter().getItemCount() == 1);
        lay(networks);
        networks.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A tapped network opens the same titles dialog as on the home screen.
        RecyclerView titles = awaitDialog(0).findViewById(R.id.rv_movies_genres);
        AppStart.await(() -> titles.getAdapter() != null && titles.getAdapter().getItemCount() == 2);
    }

    // An upcoming title opens the upcoming screen with it.
    @Test
    public void upcomingTitleOpensUpcomingScreen() {
        main = AppStart.toMain();
        row(main.binding.rvUpcoming, 0).performClick();
        Intent upcoming = nextStarted();
        assertEquals(UpcomingTitlesActivity.class.getName(), upcoming.getComponent().getClassName());
        // The upcoming screen is built from the started intent, and its title must match the
        // tapped upcoming title.
        UpcomingTitlesActivity screen = Robolectric.buildActivity(UpcomingTitlesActivity.class, upcoming).setup().get();
        assertEquals("Ant Heist 2", screen.binding.titleText.getText().toString());
    }

    // An actor of a title reached from the main screen opens the cast details screen with that actor.
    @Test
    public void actorOpensCastDetails() {
        main = AppStart.toMain();
        featured(ANIME, R.id.featured_info);
        // The activation preference is written before the details screen is created, so that
        // screen starts with it set.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("activation", "test").commit();
        AnimeDetailsActivity anime = Robolectric.buildActivity(AnimeDetailsActivity.class, nextStarted()).setup().get();
        RecyclerView cast = anime.binding.castRecyclerView;
        AppStart.await(() -> cast.getAdapter() != null && cast.getAdapter().getItemCount() == 1);
        lay(anime.getWindow().getDecorView());
        cast.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The cast details are started by the anime screen, so that screen's shadow holds the
        // intent.
        Intent actor = shadowOf(anime).getNextStartedActivity();
        assertEquals(CastDetailsActivity.class.getName(), actor.getComponent().getClassName());
        CastDetailsActivity details = Robolectric.buildActivity(CastDetailsActivity.class, actor).setup().get();
        assertEquals("Cho Min", details.binding.titleText.getText().toString());
        RecyclerView titles = details.binding.filmography;
        // The actor's filmography loads from the server and must show one title before it is laid
        // out.
        AppStart.await(() -> titles.getAdapter().getItemCount() == 1);
        lay(details.getWindow().getDecorView());
        View skyBlades = titles.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Sky Blades", ((TextView) skyBlades.findViewById(R.id.row_title)).getText().toString());
        skyBlades.performClick();
        assertEquals(AnimeDetailsActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    // The Popular Actors entry lists the catalogue's actors, a page at a time, in a 3-column grid; a tapped
    // actor opens the cast details with that actor.
    @Test
    public void popularActorsOpenCastDetails() {
        // With per_page 1, each page holds one actor, so reaching three items means three pages
        // were loaded one after another.
        restart(catalogue -> catalogue.addProperty("per_page", 1));
        main = AppStart.toMain();
        menu(R.string.home_popular_casters);
        RecyclerView grid = listView(R.id.recyclerView);
        AppStart.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        lay(grid);
        // The grid must use three columns.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View ben = grid.findViewHolderForAdapterPosition(1).itemView;
        // texts joins every text view of a card, each followed by "|", so the card's name and role
        // appear in that order.
        assertEquals("Ada Stone|Actress|", texts(grid.findViewHolderForAdapterPosition(0).itemView));
        assertEquals("Ben Ortiz|Actor|", texts(ben));
        ben.performClick();
        Intent actor = nextStarted();
        assertEquals(CastDetailsActivity.class.getName(), actor.getComponent().getClassName());
        // The Cast in the "cast" extra must be the tapped actor, not the first one in the grid.
        assertEquals("Ben Ortiz", ((Cast) actor.getSerializableExtra("cast")).getName());
    }

    // An actor of the movie details' cast opens the cast details with that actor.
    @Test
    public void movieCastOpensCastDetails() {
        main = AppStart.toMain();
        featured(MOVIE, R.id.featured_info);
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("activation", "test").commit();
        // The movie details screen is built from the intent started by the featured info tap.
        MovieDetailsActivity movie = Robolectric.buildActivity(MovieDetailsActivity.class, nextStarted()).setup().get();
        RecyclerView cast = movie.findViewById(R.id.castRecyclerView);
        AppStart.await(() -> cast.getAdapter() != null && cast.getAdapter().getItemCount() == 1);
        lay(movie.getWindow().getDecorView());
        View ada = cast.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ada Stone", ((TextView) ada.findViewById(R.id.row_title)).getText().toString());
        ada.performClick();
        Intent actor = shadowOf(movie).getNextStartedActivity();
        assertEquals(CastDetailsActivity.class.getName(), actor.getComponent().getClassName());
        assertEquals("Ada Stone", ((Cast) actor.getSerializableExtra("cast")).getName());
    }

    // A free user sees the banners of the networks the settings switch on; a paid user none.
    @Test
    public void bannersForFreeUsersOnly() {
        main = AppStart.toMain();
        // A free user gets one child in each banner container, and the other banner views are
        // VISIBLE.
        assertEquals(View.VISIBLE, main.binding.unityBannerContainer.getVisibility());
        assertEquals(1, main.binding.unityBannerContainer.getChildCount());
        assertEquals(View.VISIBLE, main.ironSourceBannerLayout.getVisibility());
        assertEquals(1, main.binding.maxBannerContainer.getChildCount());
        assertEquals(View.VISIBLE, main.binding.appodealBannerView.getVisibility());

        signInPaid();
        // After signInPaid, a new main screen built without an intent must add no banner child and
        // hide the remaining banner view.
        main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertEquals(0, main.binding.unityBannerContainer.getChildCount());
        assertEquals(0, main.binding.ironSourceBannerContainer.getChildCount());
        assertEquals(0, main.binding.maxBannerContainer.getChildCount());
        assertEquals(View.GONE, main.binding.appodealBannerView.getVisibility());
    }

    // An update offered by the server's settings downloads with progress, then opens the installer.
    @Test
    public void appUpdateDownloadsThenOpensTheInstaller() {
        // The path names a file the server serves, so the download can finish.
        Dialog update = downloadUpdate("subtitles/download/1.zip");
        assertEquals(View.VISIBLE, update.findViewById(R.id.update_progress_layout).getVisibility());
        Intent installer = nextStarted();
        // The installer is started with the APK MIME type once the download finishes.
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("Completed", ((TextView) update.findViewById(R.id.update_status)).getText().toString());
        // Progress reaches 100 together with the "Completed" status.
        assertEquals(100, ((android.widget.ProgressBar) update.findViewById(R.id.update_progress)).getProgress());
    }

    // An update whose download fails says so and opens no installer.
    @Test
    public void failedAppUpdateOpensNoInstaller() {
        // The path names no served file, so the download fails.
        Dialog update = downloadUpdate("update/missing.apk");
        TextView status = update.findViewById(R.id.update_status);
        AppStart.await(() -> "Failed".equals(status.getText().toString()));
        // A failed download must start no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // A streaming row that showed a premium channel drops the badge once it is bound to a free one.
    @Test
    public void reboundStreamingRowDropsThePremiumBadge() {
        // A premium copy of the first stream, with id 402, is appended, so the live row holds one
        // free and one premium channel.
        restart(catalogue -> {
            JsonObject paid = catalogue.getAsJsonArray("streams").get(0).getAsJsonObject().deepCopy();
            paid.addProperty("id", 402);
            paid.addProperty("premium", 1);
            catalogue.getAsJsonArray("streams").add(paid);
        });
        main = AppStart.toMain();
        // Waiting for position 1 makes sure both channels are bound before the adapter's list is
        // read.
        row(main.binding.rvStreaming, 1);
        app.ads.dialog.MediaAdapter adapter = (app.ads.dialog.MediaAdapter) main.binding.rvStreaming.getAdapter();
        // The premium channel is found from the data instead of assumed, since the row's order
        // comes from the server.
        int paidRow = adapter.mediaList.get(0).getPremium() == 1 ? 0 : 1;
        View row = row(main.binding.rvStreaming, paidRow);
        assertEquals(View.VISIBLE, row.findViewById(R.id.premium_badge).getVisibility());
        // 1 - paidRow is the other position: 0 becomes 1, and 1 becomes 0. So the premium card is
        // bound to the free channel.
        adapter.bindViewHolder((app.ads.dialog.MediaAdapter.MediaViewHolder) main.binding.rvStreaming.getChildViewHolder(row), 1 - paidRow);
        assertEquals(View.GONE, row.findViewById(R.id.premium_badge).getVisibility());
    }

    // ---- helpers ----

    // The server offers an update at path; the main screen's update dialog starts its download.
    private Dialog downloadUpdate(String path) {
        // base is set inside restart before this change runs, so the update URL points at the new
        // server's port.
        restart(catalogue -> {
            catalogue.getAsJsonObject("settings").addProperty("latest_version", 2);
            catalogue.getAsJsonObject("settings").addProperty("update_url", base + path);
        });
        main = AppStart.toMain();
        Dialog update = awaitDialog(R.string.update_available);
        // The download button starts the download. Callers then wait for its result on the same
        // dialog.
        update.findViewById(R.id.update_download).performClick();
        return update;
    }

    // Restarts the server stand-in on the example catalogue as changed.
    private void restart(Consumer<JsonObject> change) {
        // The catalogue is read fresh from the resource file each time, so changes never pile up
        // across calls or tests.
        try {
            JsonObject catalogue;
            try (Reader in = new FileReader("src/test/resources/catalogue.json")) {
                catalogue = new Gson().fromJson(in, JsonObject.class);
            }
            int port;
            // Opening a socket on port 0 lets the system pick a free port. The socket is closed
            // again so the new server can bind that port.
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
            // base is set before change runs, because a change may build URLs from it.
            base = "http://127.0.0.1:" + port + "/";
            change.accept(catalogue);
            File file = File.createTempFile("catalogue", ".json");
            // The temporary catalogue file is removed when the JVM exits.
            file.deleteOnExit();
            try (Writer out = new FileWriter(file)) {
                new Gson().toJson(catalogue, out);
            }
            // The old server is stopped before the new one starts, and the field is replaced so
            // stopServer stops the new one.
            server.stop();
            server = Server.start(file, port);
            // Both system properties get the new server's base URL, which comes from the running
            // server instead of from base.
            System.setProperty("app.server", server.baseUrl());
            System.setProperty("app.subtitles", server.baseUrl());
        } catch (java.io.IOException e) {
            // Any I/O failure becomes an AssertionError, which fails the test without a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    // The user becomes a paid subscriber and signs in again; the main screen may open before the sign-in ends.
    private void signInPaid() {
        // The server marks the user paid first, so the main screen opened next can see the
        // subscription.
        server.markPaid(1);
        BaseActivity signedIn = AppStart.toMain();
        // main is reassigned only after the new screen stops reporting a free user, so later taps
        // take the paid path.
        AppStart.await(() -> !signedIn.isFreeUser());
        main = signedIn;
    }

    private void featured(int position, int button) {
        // position picks the carousel card, and button picks the child view that is clicked.
        row(main.binding.rvFeatured, position).findViewById(button).performClick();
    }

    // The item view at position of a row, once its answer has arrived and the screen is laid out.
    private View row(RecyclerView rv, int position) {
        // The adapter must hold the position before the scroll. Otherwise no holder would ever
        // appear and the assertion below would fail.
        AppStart.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        lay(main.getWindow().getDecorView());
        // Scrolling between two layouts brings positions past the first screen into view, and the
        // second layout creates their holders.
        rv.scrollToPosition(position);
        lay(main.getWindow().getDecorView());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    // The card at position, shown with the badge, bound to the title at other: the badge's visibility then.
    private int rebound(RecyclerView rv, int position, int other, int badge) {
        View card = row(rv, position);
        // The badge must be visible before rebinding, or the GONE returned would prove nothing.
        assertEquals(View.VISIBLE, card.findViewById(badge).getVisibility());
        // The holder already on screen is rebound with the data of the other position, which tests
        // reuse of a card.
        rv.getAdapter().bindViewHolder(rv.getChildViewHolder(card), other);
        return card.findViewById(badge).getVisibility();
    }

    private static void lay(View view) {
        // Measuring and laying out at a fixed 1080 by 1920 pixels lets RecyclerViews create
        // holders for the visible positions.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private Intent nextStarted() {
        // peek waits without consuming. getNextStartedActivity then removes the intent, so it is
        // returned only once.
        AppStart.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    // The latest dialog once it shows, holding the text (0: any text).
    private Dialog awaitDialog(int text) {
        // The wait ends only on a showing dialog. When text is not 0, the dialog's view tree must
        // also contain that string resource.
        AppStart.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing()
                    && (text == 0 || texts(dialog.getWindow().getDecorView()).contains(main.getString(text)));
        });
        return ShadowDialog.getLatestDialog();
    }

    private AlertDialog awaitAlert() {
        // Only an AlertDialog that is showing ends the wait, so another dialog type on top keeps
        // waiting.
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void awaitToast(String text) {
        // The toast text must equal the expected string exactly.
        AppStart.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Resetting after a match makes a later wait for the same text need a new toast, which the
        // repeated "Added To Watchlist" checks depend on.
        ShadowToast.reset();
    }

    private static String texts(View view) {
        // Any TextView, including subclasses such as buttons, gives its text and a "|", and its
        // children are not visited.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        // A ViewGroup gives the texts of its children in child order, and any other view gives an
        // empty string. For example, a group with text views A and B gives "A|B|".
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    private void menu(int title) {
        Menu menu = main.binding.toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Entries are matched by their shown title against the string resource, not by id.
            if (main.getString(title).equals(String.valueOf(menu.getItem(i).getTitle()))) {
                ((MenuItemImpl) menu.getItem(i)).invoke();
                // Idling the main looper runs the work the entry posts, such as a fragment change,
                // before the caller goes on.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // A title not found in the toolbar menu fails the test.
        throw new AssertionError("no menu entry " + main.getString(title));
    }

    // A menu entry's list of values, and the pick of one.
    private void pick(int entry, String value) {
        menu(entry);
        AlertDialog values = awaitAlert();
        for (int i = 0; i < values.getListView().getAdapter().getCount(); i++) {
            // Values are matched by equality with the adapter's items, so the item must equal the
            // given string.
            if (value.equals(values.getListView().getAdapter().getItem(i))) {
                // The position is passed both as the position and as the id.
                values.getListView().performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no value " + value);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T listView(int id) {
        // Idling first lets pending fragment transactions finish, so the fragment found is the
        // current one.
        ShadowLooper.idleMainLooper();
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // requireView throws if the fragment has no view. The unchecked cast makes a wrong view
        // type fail in the caller.
        return (T) list.requireView().findViewById(id);
    }

    // The list screen's decorations once its shown page list is invalidated and a new one has arrived.
    private int refreshed() {
        RecyclerView list = listView(R.id.recyclerView);
        AppStart.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The list shown now is kept, so the wait below can tell when a new list replaces it.
        PagedList<?> shown = ((RecyclerAdapter) list.getAdapter()).getCurrentList();
        // Invalidating its data source makes the paging library load a new PagedList, which works
        // as a refresh.
        shown.getDataSource().invalidate();
        // The lists are compared by identity, so any new list ends the wait, even one with the
        // same titles.
        AppStart.await(() -> ((RecyclerAdapter) list.getAdapter()).getCurrentList() != shown);
        // After a refresh, this count tells whether the screen added another spacing decoration.
        return list.getItemDecorationCount();
    }

    // The titles a list screen shows once its first page has arrived, joined by " | ".
    private String listed(int id) {
        RecyclerView list = listView(id);
        AppStart.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Laying out the list creates holders for its rows, which are read by position below.
        lay(list);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Rows without title_text are live channel rows, whose name is in streaming_name.
            TextView title = row.findViewById(row.findViewById(R.id.title_text) != null ? R.id.title_text : R.id.streaming_name);
            // The separator goes only between titles. For example, two rows give "Ant Heist | Sky
            // Blades".
            titles.append(i > 0 ? " | " : "").append(title.getText());
        }
        return titles.toString();
    }

    // The types the history holds for the title id.
    private String historyTypes(String id) {
        List<String> types = new ArrayList<>();
        // Reads the type column of every history row with this id straight from the app database.
        try (Cursor rows = AppDatabase.getInstance(main).getDatabase().rawQuery("SELECT type FROM history WHERE id = ?", new String[] {id})) {
            while (rows.moveToNext()) {
                types.add(rows.getString(0));
            }
        }
        // List.toString gives "[]" for no rows and "[0, 0]" for two, so "[0]" matches exactly one
        // row.
        return types.toString();
    }

    private void back() {
        // Sending back through the dispatcher lets the screen handle it, and idling runs the
        // fragment pop.
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
    }
}
