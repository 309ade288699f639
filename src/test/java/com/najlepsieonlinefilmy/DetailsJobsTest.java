package com.najlepsieonlinefilmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.najlepsieonlinefilmy.data.model.media.Resume;
import com.najlepsieonlinefilmy.data.remote.ApiInterface;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.najlepsieonlinefilmy.ui.base.BaseActivity;
import com.najlepsieonlinefilmy.ui.lists.ListsActivity;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieNotificationLaunchActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.EpisodeDetailsActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.ui.AnimeUtils;
import repository.AnimeRepository;
import repository.AuthRepository;
import server.Server;
import stream.MediaSourceBuilder;

// The details screens, reached from the main screen with the Intent the app's open path builds.
@RunWith(RobolectricTestRunner.class)
public class DetailsJobsTest {

    /**
     * begin replaces this for each test, and stop() shuts down the current test's server.
     */
    private Server server;
    /**
     * Must be set before begin, which reads it to mark the account paid on the server.
     */
    private boolean paid;
    private BaseActivity main;
    // The intent of the player started last.
    private Intent lastPlayed;

    @After
    public void stop() {
        server.stop();
    }

    // The movie is loaded again through DetailSubscriber; genres, cast list and the account's favourite state show.
    @Test
    public void movieDetailsShowLoadedMovie() {
        begin(c -> { });
        // The favourite is stored on the server before the screen opens, so the screen takes its
        // state from the account.
        new AuthRepository(main).authApi.addToFavorites("101").blockingFirst();
        MovieDetailsActivity movie = open(MovieDetailsActivity.class, "movie", "101");
        // isFavorite is set asynchronously, after the screen asks the server.
        AppStart.await(() -> movie.isFavorite);
        assertEquals("Action, Comedy", text(movie, R.id.genreText));
        // The catalogue's movie 101 lists one cast member.
        assertEquals(1, ((RecyclerView) movie.findViewById(R.id.castRecyclerView)).getAdapter().getItemCount());
    }

    // Play -> server -> the extractor's qualities -> player picker -> the app's player on the chosen quality.
    @Test
    public void moviePlayGoesThroughServerAndQualityToPlayer() {
        begin(c -> {
            // 0 turns the unlock gate off, so play goes straight to the servers list.
            settings(c).addProperty("watch_ads_to_unlock", 0);
            // These two values must come back as the VLC intent's headers at the asserts below.
            settings(c).addProperty("user_agent", "Agent/7");
            settings(c).addProperty("referer", "https://referer.invalid/");
            // The second video, "Server 2" at index 1, is marked extractable, so picking it goes
            // through the extractor's quality list.
            item(c, "movies", 0).getAsJsonArray("videos").get(1).getAsJsonObject().addProperty("extractable", 1);
        });
        MovieDetailsActivity movie = open(MovieDetailsActivity.class, "movie", "101");
        // The movie loaded again (DetailSubscriber) binds the play button.
        AppStart.await(() -> !text(movie, R.id.genreText).isEmpty());
        click(movie, R.id.playButton);
        AlertDialog servers = latestAlert();
        assertEquals("Server 2", servers.getListView().getAdapter().getItem(1).toString());
        shadowOf(servers.getListView()).performItemClick(1);
        // Both dialogs are AlertDialogs, so this waits on identity for the quality list to replace
        // the servers list.
        AppStart.await(() -> latestAlert() != servers);
        // Index 1 is 720p, matching the 720.m3u8 link asserted below.
        assertEquals("720p", latestAlert().getListView().getAdapter().getItem(1).toString());
        shadowOf(latestAlert().getListView()).performItemClick(1);
        // VLC gets the stream with the settings' headers, as from the player.
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The VLC button leaves the sheet open, so the same sheet's app-player button is clicked
        // next.
        sheet.findViewById(R.id.vlc).performClick();
        // Taking the VLC intent off the queue lets played() find the player's intent next.
        Intent vlc = shadowOf(movie).getNextStartedActivity();
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("https://media.invalid/ant-heist/720.m3u8", vlc.getDataString());
        assertEquals("Agent/7", vlc.getBundleExtra("headers").getString("User-Agent"));
        assertEquals("https://referer.invalid/", vlc.getBundleExtra("headers").getString("Referer"));
        sheet.findViewById(R.id.easyplexPlayer).performClick();
        assertEquals("https://media.invalid/ant-heist/720.m3u8", played(movie).link);
    }

    // The notification's movie: play -> subscribe dialog -> the StartApp rewarded video -> the app's player.
    @Test
    public void notificationMoviePlaysAfterRewardedAd() {
        begin(c -> settings(c).addProperty("rewarded_ad_network", "StartApp"));
        MovieNotificationLaunchActivity movie = open(MovieNotificationLaunchActivity.class, "movie", "101");
        click(movie, R.id.playButton);
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
        assertEquals("https://media.invalid/ant-heist/720.m3u8", played(movie).link);
        // The unlock dialog must be dismissed once the ad has played.
        assertFalse(unlock.isShowing());
    }

    // The serie's season drop-down lists the season's episodes; its cast shows.
    @Test
    public void serieSeasonListsItsEpisodes() {
        begin(c -> { });
        SerieDetailsActivity serie = open(SerieDetailsActivity.class, "serie", "201");
        assertEquals("Season 1", ((Spinner) serie.findViewById(R.id.seasonsSpinner)).getSelectedItem().toString());
        RecyclerView episodes = serie.findViewById(R.id.recyclerViewEpisodes);
        // Season 1 of serie 201 holds two episodes, and row 1 is the second of them.
        assertEquals(2, episodes.getAdapter().getItemCount());
        assertEquals("2 - Code Blue", text(row(episodes, 1), R.id.episode_name));
        assertEquals(1, ((RecyclerView) serie.findViewById(R.id.castRecyclerView)).getAdapter().getItemCount());
    }

    // An episode row -> unlock dialog -> rewarded ad of the network -> servers -> player picker -> the app's player.
    @Test
    public void serieEpisodePlaysAfterRewardedAd() {
        begin(c -> settings(c).addProperty("rewarded_ad_network", "UnityAds"));
        SerieDetailsActivity serie = open(SerieDetailsActivity.class, "serie", "201");
        row(serie.findViewById(R.id.recyclerViewEpisodes), 1).performClick();
        // The unlock dialog opened by the row click.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        shadowOf(latestAlert().getListView()).performItemClick(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        MediaSourceBuilder model = played(serie);
        assertEquals("https://media.invalid/night-shift/s1e2.m3u8", model.link);
        // episodeId is a String, so it is compared as text.
        assertEquals("20112", model.episodeId);
    }

    // An episode's player asks the subtitles service for the tracks of the serie's season and episode.
    @Test
    public void serieEpisodeSubtitlesFromService() {
        begin(c -> settings(c).addProperty("watch_ads_to_unlock", 0));
        SerieDetailsActivity serie = open(SerieDetailsActivity.class, "serie", "201");
        row(serie.findViewById(R.id.recyclerViewEpisodes), 0).performClick();
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        shadowOf(latestAlert().getListView()).performItemClick(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        AppStart.await(() -> shadowOf(serie).peekNextStartedActivity() != null);
        // setup() runs the player through resume, which starts its subtitles request.
        org.robolectric.android.controller.ActivityController<EasyPlexMainPlayer> player =
                Robolectric.buildActivity(EasyPlexMainPlayer.class, shadowOf(serie).getNextStartedActivity()).setup();
        // With a condition that already holds, this only flushes the main looper once.
        AppStart.await(() -> true);
        player.get().binding.subtitlesButton.performClick();
        AppStart.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, latestAlert().getListView().getAdapter().getCount());
        assertEquals("English", latestAlert().getListView().getAdapter().getItem(0).toString());
        // The player is taken down so it cannot outlive this test.
        player.pause().stop().destroy();
    }

    // The serie's history entry shows its resume bar and time left; Resume -> gate -> Appnext rewarded video
    // (closed through MediaAdClosedListener) -> that episode plays.
    @Test
    public void serieResumesItsHistoryEpisode() {
        begin(c -> settings(c).addProperty("rewarded_ad_network", "Appnext"));
        // Puts this device's resume point at 300 s of 1200 s in the history entry of episode
        // 20112.
        resumable("201", "1", "20112");
        SerieDetailsActivity serie = open(SerieDetailsActivity.class, "serie", "201");
        AppStart.await(() -> serie.binding.resumeProgressLayout.getVisibility() == View.VISIBLE);
        // The watched helper builds episode names as "E" plus the episode id.
        assertEquals("E20112", text(serie, R.id.historyTitle));
        // 300 / 1200 = 25 %.
        assertEquals(25, serie.binding.resumeProgress.getProgress());
        // 1200 - 300 = 900 seconds remain.
        assertEquals(AnimeUtils.formatTime(900, true), text(serie, R.id.resumeTimeRemaining));
        click(serie, R.id.resumePlay);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        MediaSourceBuilder model = played(serie);
        assertEquals("https://media.invalid/night-shift/s1e2.m3u8", model.link);
        assertEquals("20112", model.episodeId);
        // Played to half its length: the screen opened again shows that point, which the server has too.
        watch(600000, 1200000);
        SerieDetailsActivity again = open(SerieDetailsActivity.class, "serie", "201");
        AppStart.await(() -> again.binding.resumeProgress.getProgress() == 50);
        assertEquals(View.VISIBLE, again.binding.resumeProgressLayout.getVisibility());
        // The server's point is looked up under the user id the app keeps in its settings.
        Resume onServer = new AnimeRepository(main).apiService.getResume("20112", new app.settings.UserSettings(main).getSettings().userId).blockingFirst();
        assertEquals(600000, onServer.resumePosition.intValue());
    }

    // With the server's resume points (resume mode 0) the serie's bar is the point of the entry's episode.
    @Test
    public void serieResumeBarFromServer() throws Exception {
        begin(c -> {
            settings(c).addProperty("resume_mode", 0);
            // "episodes" here holds the first season object, which carries the episode array.
            JsonObject episodes = item(c, "animes", 0).getAsJsonArray("seasons").get(0).getAsJsonObject();
            // A copy of the first episode with id 30112 gives the anime a second row with no
            // resume point, which is used for the rebinding below.
            JsonObject second = episodes.getAsJsonArray("episodes").get(0).getAsJsonObject().deepCopy();
            second.addProperty("id", 30112);
            episodes.getAsJsonArray("episodes").add(second);
        });
        watched("201", "1", "20112");
        // 300 of 1200 gives 25 %. device-1 is the ANDROID_ID that begin sets.
        point("tmdb=201&user_id=0&device_id=device-1&episode_id=20112&resume_position=300&movie_duration=1200");
        SerieDetailsActivity serie = open(SerieDetailsActivity.class, "serie", "201");
        AppStart.await(() -> serie.binding.resumeProgress.getProgress() == 25);
        assertEquals(View.VISIBLE, serie.binding.resumeProgressLayout.getVisibility());
        // The anime's episode rows show the server's point of their episode (ResumeProgressObserver2); the app keeps no
        // profiles, so a row matches a point stored under none ("null").
        point("tmdb=301&user_id=0&device_id=device-1&episode_id=30111&profile_id=null&resume_position=450&movie_duration=1800");
        AnimeDetailsActivity anime = open(AnimeDetailsActivity.class, "anime", "301");
        View episode = row(anime.binding.recyclerViewEpisodes, 0);
        AppStart.await(() -> ((android.widget.ProgressBar) episode.findViewById(R.id.episode_resume_progress)).getProgress() == 25);
        assertEquals(AnimeUtils.formatTime(1350, true), text(episode, R.id.episode_time_remaining));
        // The row bound to the episode with no point hides its time, and bound back to this one shows it again.
        RecyclerView.ViewHolder holder = anime.binding.recyclerViewEpisodes.getChildViewHolder(episode);
        View time = episode.findViewById(R.id.episode_time_remaining);
        // Rebinding the same holder to position 1, episode 30112 with no point, must hide the
        // time. Binding it back to 0 must show it again.
        anime.binding.recyclerViewEpisodes.getAdapter().bindViewHolder(holder, 1);
        AppStart.await(() -> time.getVisibility() == View.GONE);
        anime.binding.recyclerViewEpisodes.getAdapter().bindViewHolder(holder, 0);
        AppStart.await(() -> time.getVisibility() == View.VISIBLE);
    }

    // With resume mode 0 the anime's bar hides a point saved on another device; once the entry is saved again and
    // the server holds this device's point, the bar shows it with its remaining time.
    @Test
    public void animeResumeBarFromServerShowsThisDevicesPoint() throws Exception {
        begin(c -> settings(c).addProperty("resume_mode", 0));
        // Gson reads single-quoted JSON leniently. This entry has no resume_id.
        History entry = new Gson().fromJson("{'id':'301','type':'anime','title':'t301','tmdb_id':'301','episode_name':'E30111',"
                + "'episode_id':'30111'}", History.class);
        new AnimeRepository(main).historyDao.saveHistory(entry);
        // This point belongs to device-2, not this device, so the bar must not show its time.
        point("tmdb=301&user_id=0&device_id=device-2&episode_id=30111&resume_position=450&movie_duration=1800");
        AnimeDetailsActivity anime = open(AnimeDetailsActivity.class, "anime", "301");
        AppStart.await(() -> anime.binding.resumeTimeRemaining.getVisibility() == View.GONE);
        point("tmdb=301&user_id=0&device_id=device-1&episode_id=30111&resume_position=450&movie_duration=1800");
        new AnimeRepository(main).historyDao.saveHistory(entry);
        AppStart.await(() -> anime.binding.resumeProgress.getProgress() == 25);
        assertEquals(View.VISIBLE, anime.binding.resumeTimeRemaining.getVisibility());
    }

    // The anime's history entry: Resume -> gate -> Appodeal rewarded video (RewardedVideoListener2) -> that episode plays.
    @Test
    public void animeResumesItsHistoryEpisode() {
        begin(c -> settings(c).addProperty("rewarded_ad_network", "Appodeal"));
        resumable("301", "anime", "30111");
        AnimeDetailsActivity anime = open(AnimeDetailsActivity.class, "anime", "301");
        AppStart.await(() -> anime.binding.historyLayout.getVisibility() == View.VISIBLE);
        click(anime, R.id.resumePlay);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        MediaSourceBuilder model = played(anime);
        assertEquals("https://media.invalid/sky-blades/e1.m3u8", model.link);
        assertEquals("30111", model.episodeId);
        // Played to a quarter: the screen opened again shows that point.
        watch(450000, 1800000);
        AnimeDetailsActivity again = open(AnimeDetailsActivity.class, "anime", "301");
        AppStart.await(() -> again.binding.resumeProgress.getProgress() == 25);
        assertEquals(View.VISIBLE, again.binding.resumeProgressLayout.getVisibility());
        View row = row(again.binding.recyclerViewEpisodes, 0);
        AppStart.await(() -> ((android.widget.ProgressBar) row.findViewById(R.id.episode_resume_progress)).getProgress() == 25);
    }

    // Behind a StartApp rewarded video (RewardVideoListener2) the anime's history episode plays too.
    @Test
    public void animeResumesItsHistoryEpisodeAfterStartApp() {
        begin(c -> settings(c).addProperty("rewarded_ad_network", "StartApp"));
        resumable("301", "anime", "30111");
        AnimeDetailsActivity anime = open(AnimeDetailsActivity.class, "anime", "301");
        AppStart.await(() -> anime.binding.historyLayout.getVisibility() == View.VISIBLE);
        click(anime, R.id.resumePlay);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        assertEquals("30111", played(anime).episodeId);
    }

    // Resume of an episode from the history list: its links are fetched and resolved; the serie's two qualities go
    // through the quality list (CastMenuHandlerD) to the player sheet (Web Video Caster, then the app's player), the
    // anime's one quality plays at once (CastMenuHandlerB).
    @Test
    public void historyEpisodesPlayTheirResolvedQualities() {
        begin(DetailsJobsTest::resolvedEpisodes);
        watched("201", "1", "20112");
        watched("301", "anime", "30111");
        ListsActivity history = history();
        // The 1080p/720p list can only come from the serie's link, the only link given two
        // qualities in resolvedEpisodes.
        row(history.firstList, 0).performClick();
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // 1080p is listed first in the resolver's answer, so it is at index 0.
        assertEquals("1080p", latestAlert().getListView().getAdapter().getItem(0).toString());
        shadowOf(latestAlert().getListView()).performItemClick(0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.webCast).performClick();
        Intent cast = shadowOf(history).getNextStartedActivity();
        assertEquals("com.instantbits.cast.webvideo", cast.getPackage());
        assertEquals("https://media.invalid/night-shift/s1e2-1080.m3u8", cast.getDataString());
        sheet.findViewById(R.id.easyplexPlayer).performClick();
        MediaSourceBuilder model = played(history);
        assertEquals("https://media.invalid/night-shift/s1e2-1080.m3u8", model.link);
        assertEquals("20112", model.episodeId);
        // The anime's entry is played straight away with no quality list or picker, so played()
        // finds the player intent at once.
        row(history.firstList, 1).performClick();
        model = played(history);
        assertEquals("https://media.invalid/sky-blades/e1.m3u8", model.link);
        assertEquals("anime", model.type);
    }

    // A long-pressed history episode is cast to Web Video Caster: a direct link at once (ClickListener 11), a link
    // the resolver reads with its quality (CastMenuHandlerA), under the entry's title.
    @Test
    public void historyEpisodesCastToWebVideoCaster() {
        begin(DetailsJobsTest::resolvedEpisodes);
        watched("201", "1", "20111");
        watched("301", "anime", "30111");
        ListsActivity history = history();
        // Per row, the link and title the cast intent must carry. Episode 20111 is a direct link
        // shown under its episode name, and the anime's is shown under the entry title "t301".
        String[][] expected = {{"https://media.invalid/night-shift/s1e1.m3u8", "Pilot"}, {"https://media.invalid/sky-blades/e1.m3u8", "t301"}};
        for (int i = 0; i < 2; i++) {
            row(history.firstList, i).performLongClick();
            // The resolved link's cast intent is started asynchronously, so this waits for it.
            AppStart.await(() -> shadowOf(history).peekNextStartedActivity() != null);
            Intent cast = shadowOf(history).getNextStartedActivity();
            assertEquals("com.instantbits.cast.webvideo", cast.getPackage());
            assertEquals(expected[i][0], cast.getDataString());
            assertEquals(expected[i][1], cast.getStringExtra("title"));
        }
    }

    // The favourite buttons of the movie, serie and anime screens (account) and the streaming screen (device).
    @Test
    public void favouriteButtonsToggleTheTitle() {
        begin(c -> { });
        ApiInterface account = new AuthRepository(main).authApi;
        MovieDetailsActivity movie = open(MovieDetailsActivity.class, "movie", "101");
        click(movie, R.id.favoriteButton);
        // Polls the account on the server until the click's request has landed.
        AppStart.await(() -> account.isFavoriteOnline("101").blockingFirst().getFavorite() == 1);
        assertEquals("Added: Ant Heist", ShadowToast.getTextOfLatestToast());
        AnimeDetailsActivity anime = open(AnimeDetailsActivity.class, "anime", "301");
        click(anime, R.id.favoriteButton);
        AppStart.await(() -> account.isFavoriteOnline("301").blockingFirst().getFavorite() == 1);
        // The toast follows the server's answer, so this waits for it instead of asserting at
        // once.
        AppStart.await(() -> "Added To Watchlist".equals(ShadowToast.getTextOfLatestToast()));
        SerieDetailsActivity serie = open(SerieDetailsActivity.class, "serie", "201");
        click(serie, R.id.favoriteButton);
        AppStart.await(() -> account.isFavoriteOnline("201").blockingFirst().getFavorite() == 1);
        click(serie, R.id.favoriteButton);
        // A second click on the same screen removes the favourite again.
        AppStart.await(() -> account.isFavoriteOnline("201").blockingFirst().getFavorite() == 0);
        assertEquals("Removed: Night Shift", ShadowToast.getTextOfLatestToast());
        StreamingetailsActivity stream = open(StreamingetailsActivity.class, "stream", "401");
        click(stream, R.id.favoriteIcon);
        AppStart.await(() -> account.isFavoriteOnline("401").blockingFirst().getFavorite() == 1);
        // Opened again, the stream shows the account's favourite and its toggle removes it.
        StreamingetailsActivity again = open(StreamingetailsActivity.class, "stream", "401");
        AppStart.await(() -> again.isFavorite);
        click(again, R.id.favoriteIcon);
        AppStart.await(() -> account.isFavoriteOnline("401").blockingFirst().getFavorite() == 0);
    }

    // The report dialogs of the movie, serie and anime screens: the server's answer closes them with a toast.
    @Test
    public void reportsAreSubmitted() {
        begin(c -> { });
        // All three screens are opened before any report. Each report dialog is still the latest
        // dialog right after its own click.
        for (Activity screen : new Activity[]{open(MovieDetailsActivity.class, "movie", "101"),
                open(SerieDetailsActivity.class, "serie", "201"), open(AnimeDetailsActivity.class, "anime", "301")}) {
            click(screen, R.id.actionButton);
            Dialog report = ShadowDialog.getLatestDialog();
            ((EditText) report.findViewById(R.id.et_post)).setText("No sound");
            report.findViewById(R.id.view_report).performClick();
            // The dialog closes only after the server answers.
            AppStart.await(() -> !report.isShowing());
            assertEquals("Your report has been submitted successfully", ShadowToast.getTextOfLatestToast());
        }
    }

    // Share sends the anime's title and link as text.
    @Test
    public void shareSendsTheTitle() {
        begin(c -> { });
        AnimeDetailsActivity anime = open(AnimeDetailsActivity.class, "anime", "301");
        click(anime, R.id.shareButton);
        Intent sent = shadowOf(anime).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("'Sky Blades' on Media Stream"));
    }

    // The anime's year, seasons, genre, rating, episode list, cast (by its MAL id) and, for a free user, its banners.
    @Test
    public void animeDetailsShowTheAnime() {
        begin(c -> { });
        AnimeDetailsActivity anime = open(AnimeDetailsActivity.class, "anime", "301");
        AppStart.await(() -> anime.binding.seasonRecyclerView.getAdapter() != null);
        assertEquals("2020", text(anime, R.id.releaseYear));
        assertEquals("Seasons: 1", text(anime, R.id.seasonsCount));
        assertEquals("Animation", text(anime, R.id.genreText));
        assertEquals("Season 1", anime.binding.seasonsSpinner.getSelectedItem().toString());
        assertEquals("1 - First Flight", text(row(anime.binding.recyclerViewEpisodes, 0), R.id.episode_name));
        assertEquals(1, anime.binding.seasonRecyclerView.getAdapter().getItemCount());
        // The cast arrives by its own request, after the seasons.
        AppStart.await(() -> anime.binding.castRecyclerView.getAdapter() != null && anime.binding.castRecyclerView.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, anime.binding.adsSection.getVisibility());
        // A free user's screen holds one Unity banner in its container.
        assertEquals(1, anime.binding.unityBannerContainer.getChildCount());
        assertEquals(View.VISIBLE, anime.binding.appnextBanner.getVisibility());
    }

    // A paid user's anime screen hides every ad view.
    @Test
    public void animeDetailsHideAdsForPaidUsers() {
        // Set before begin so the account is paid when the server starts.
        paid = true;
        begin(c -> { });
        AnimeDetailsActivity anime = open(AnimeDetailsActivity.class, "anime", "301");
        assertEquals(View.GONE, anime.binding.adsSection.getVisibility());
        assertEquals(0, anime.binding.unityBannerContainer.getChildCount());
    }

    // The anime's play button offers its first episode's sources, then the qualities of the one picked (through the
    // resolver, or the extractor for a link marked to resolve), and plays it as an anime; with Wi-Fi only set and on mobile
    // data it warns instead.
    @Test
    public void animePlayChecksWifiThenPlaysFirstEpisode() {
        begin(c -> {
            JsonObject episode = item(c, "animes", 0).getAsJsonArray("seasons").get(0).getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject();
            JsonObject hoster = episode.getAsJsonArray("videos").get(0).getAsJsonObject().deepCopy();
            hoster.addProperty("server", "Hoster");
            hoster.addProperty("link", "https://hoster.invalid/e/sky-blades");
            hoster.addProperty("needs_resolve", 1);
            episode.getAsJsonArray("videos").add(hoster);
            // The direct link and the hoster's link get the same two-quality answer, so either
            // source leads to 1080p at index 0.
            for (String url : new String[]{"https://media.invalid/sky-blades/e1.m3u8", "https://hoster.invalid/e/sky-blades"}) {
                c.getAsJsonArray("links").add(new Gson().fromJson("{'url':'" + url + "','qualities':[{'quality':'1080p','url':"
                        + "'https://media.invalid/sky-blades/e1-1080.m3u8'},{'quality':'720p','url':'https://media.invalid/sky-blades/e1.m3u8'}]}", JsonObject.class));
            }
        });
        AnimeDetailsActivity anime = open(AnimeDetailsActivity.class, "anime", "301");
        // Source 0 is the direct link and source 1 is the "Hoster" copy.
        for (int source = 0; source < 2; source++) {
            click(anime, R.id.playButton);
            AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog sources = latestAlert();
            assertEquals("Hoster", sources.getListView().getAdapter().getItem(1).toString());
            shadowOf(sources.getListView()).performItemClick(source);
            AppStart.await(() -> ShadowDialog.getLatestDialog() != sources && ShadowDialog.getLatestDialog() instanceof AlertDialog);
            assertEquals("1080p", latestAlert().getListView().getAdapter().getItem(0).toString());
            shadowOf(latestAlert().getListView()).performItemClick(0);
            // The sheet's VLC gets the quality picked under the anime's title.
            ShadowDialog.getLatestDialog().findViewById(R.id.vlc).performClick();
            Intent vlc = shadowOf(anime).getNextStartedActivity();
            assertEquals("org.videolan.vlc", vlc.getPackage());
            assertEquals("https://media.invalid/sky-blades/e1-1080.m3u8", vlc.getDataString());
            assertEquals("Sky Blades", vlc.getStringExtra("title"));
            ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
            MediaSourceBuilder model = played(anime);
            assertEquals("https://media.invalid/sky-blades/e1-1080.m3u8", model.link);
            assertEquals("anime", model.type);
            assertEquals("30111", model.episodeId);
        }
        // commit() writes synchronously, so the setting is in place before the click.
        PreferenceManager.getDefaultSharedPreferences(anime).edit().putBoolean("wifi_check", true).commit();
        ConnectivityManager connectivity = (ConnectivityManager) anime.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network becomes mobile data, which the Wi-Fi-only setting refuses.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        click(anime, R.id.playButton);
        // Nothing is started, and the warning dialog stays on screen.
        assertNull(shadowOf(anime).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // An anime episode row -> unlock dialog -> rewarded ad -> servers -> player picker -> the app's player; a server
    // that needs resolving offers its qualities, and the one picked goes to the player picker (VLC, then the app's player).
    @Test
    public void animeEpisodePlaysAfterRewardedAd() {
        begin(c -> {
            settings(c).addProperty("rewarded_ad_network", "UnityAds");
            JsonObject episode = item(c, "animes", 0).getAsJsonArray("seasons").get(0).getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject();
            JsonObject hoster = episode.getAsJsonArray("videos").get(0).getAsJsonObject().deepCopy();
            hoster.addProperty("link", "https://hoster.invalid/e/sky-blades");
            hoster.addProperty("needs_resolve", 1);
            episode.getAsJsonArray("videos").add(hoster);
            c.getAsJsonArray("links").add(new Gson().fromJson("{'url':'https://hoster.invalid/e/sky-blades','qualities':[{'quality':'1080p','url':"
                    + "'https://media.invalid/sky-blades/e1-1080.m3u8'},{'quality':'720p','url':'https://media.invalid/sky-blades/e1.m3u8'}]}", JsonObject.class));
        });
        AnimeDetailsActivity anime = open(AnimeDetailsActivity.class, "anime", "301");
        MediaSourceBuilder model = unlockFirstEpisode(anime);
        assertEquals("https://media.invalid/sky-blades/e1.m3u8", model.link);
        assertEquals("30111", model.episodeId);

        row(anime.binding.recyclerViewEpisodes, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog servers = latestAlert();
        // Server 1 is the hoster copy that needs resolving.
        shadowOf(servers.getListView()).performItemClick(1);
        AppStart.await(() -> ShadowDialog.getLatestDialog() != servers && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("1080p", latestAlert().getListView().getAdapter().getItem(0).toString());
        shadowOf(latestAlert().getListView()).performItemClick(0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's VLC button must be wired to this listener class for a resolved quality.
        assertTrue(shadowOf((View) sheet.findViewById(R.id.vlc)).getOnClickListener() instanceof app.ads.dialog.SourceClickListenerTwo);
        sheet.findViewById(R.id.vlc).performClick();
        Intent vlc = shadowOf(anime).getNextStartedActivity();
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("https://media.invalid/sky-blades/e1-1080.m3u8", vlc.getDataString());
        sheet.findViewById(R.id.easyplexPlayer).performClick();
        assertEquals("https://media.invalid/sky-blades/e1-1080.m3u8", played(anime).link);
    }

    // When the anime episode's Vungle ad fails to load, the episode still goes on to its servers and plays.
    @Test
    public void animeEpisodeGoesOnWhenItsAdFails() {
        begin(c -> {
            settings(c).addProperty("rewarded_ad_network", "Vungle");
            settings(c).addProperty("vungle_placement_id", "");
        });
        assertEquals("30111", unlockFirstEpisode(open(AnimeDetailsActivity.class, "anime", "301")).episodeId);
    }

    // With the player picker off, the serie episode's second quality plays at once; an anime history entry with no
    // resume id (resume mode 1) still opens its screen with the entry.
    @Test
    public void serieEpisodeQualityWithoutPickerAndAnimeEntryWithoutResumeId() {
        begin(c -> {
            resolvedEpisodes(c);
            // 0 turns the player picker off, so the quality picked starts the app's player
            // directly.
            settings(c).addProperty("picker_enabled", 0);
        });
        SerieDetailsActivity serie = open(SerieDetailsActivity.class, "serie", "201");
        row(serie.findViewById(R.id.recyclerViewEpisodes), 1).performClick();
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog servers = latestAlert();
        shadowOf(servers.getListView()).performItemClick(0);
        AppStart.await(() -> ShadowDialog.getLatestDialog() != servers && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Index 1 is 720p, which is the plain s1e2.m3u8 link.
        shadowOf(latestAlert().getListView()).performItemClick(1);
        MediaSourceBuilder model = played(serie);
        assertEquals("https://media.invalid/night-shift/s1e2.m3u8", model.link);
        assertEquals("20112", model.episodeId);
        // This entry has no resume_id, unlike those from watched().
        new AnimeRepository(main).historyDao.saveHistory(new Gson().fromJson("{'id':'301','type':'anime','title':'t301',"
                + "'episode_name':'E30111','episode_id':'30111'}", History.class));
        AnimeDetailsActivity anime = open(AnimeDetailsActivity.class, "anime", "301");
        AppStart.await(() -> anime.binding.historyLayout.getVisibility() == View.VISIBLE);
        assertEquals("E30111", text(anime, R.id.historyTitle));
    }

    // The channel's play -> subscribe dialog -> StartApp rewarded video -> its links -> player picker -> the app's player.
    @Test
    public void streamPlaysChosenLinkAfterRewardedAd() {
        begin(c -> {
            settings(c).addProperty("rewarded_ad_network", "StartApp");
            // A copy of the channel's first link under the name "Backup", so the link list has a
            // second entry at index 1.
            JsonObject backup = item(c, "streams", 0).getAsJsonArray("videos").get(0).getAsJsonObject().deepCopy();
            backup.addProperty("server", "Backup");
            backup.addProperty("link", "https://live.invalid/news24/backup.m3u8");
            item(c, "streams", 0).getAsJsonArray("videos").add(backup);
        });
        StreamingetailsActivity stream = open(StreamingetailsActivity.class, "stream", "401");
        click(stream, R.id.playButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Backup", latestAlert().getListView().getAdapter().getItem(1).toString());
        shadowOf(latestAlert().getListView()).performItemClick(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        assertEquals("https://live.invalid/news24/backup.m3u8", played(stream).link);
    }

    // A latest episode's screen: play -> gate -> Appnext rewarded video (closed through AdClosedListener) -> the
    // app's player on that episode.
    @Test
    public void episodeDetailsPlayAfterRewardedAd() throws Exception {
        begin(c -> settings(c).addProperty("rewarded_ad_network", "Appnext"));
        LatestEpisodes[] latest;
        // The latest episodes are read straight from the server. latest[1] must be serie 201's
        // episode 20112.
        try (Reader in = new java.io.InputStreamReader(new java.net.URL(server.baseUrl() + "episodes/latest").openStream())) {
            latest = new Gson().fromJson(in, LatestEpisodes[].class);
        }
        Intent intent = new Intent(main, EpisodeDetailsActivity.class);
        intent.putExtra("episode", latest[1]);
        main.startActivity(intent);
        EpisodeDetailsActivity episode = Robolectric.buildActivity(EpisodeDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Night Shift", text(episode, R.id.titleText));
        click(episode, R.id.playButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        MediaSourceBuilder model = played(episode);
        assertEquals("https://media.invalid/night-shift/s1e2.m3u8", model.link);
        assertEquals("20112", model.episodeId);
        // The model's type for a serie episode is "1".
        assertEquals("1", model.type);
        assertEquals("201", model.serieId);
        // Vungle's and AppLovin's ads are loaded, then shown; the episode plays after either.
        for (int network : new int[]{R.string.vungle, R.string.applovin}) {
            // Rewrites only the settings the app keeps locally; the server's catalogue stays as it
            // was.
            rewardedNetwork(episode.getString(network));
            click(episode, R.id.playButton);
            ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
            assertEquals("https://media.invalid/night-shift/s1e2.m3u8", played(episode).link);
        }
    }

    // The notification screen's play gate (MultiActionClickListener 13): a premium title for a free user, a title without streams.
    @Test
    public void playGateRefusesPremiumAndStreamlessTitles() {
        // Movie index 2 is id 103; an empty videos array leaves it without streams.
        begin(c -> item(c, "movies", 2).add("videos", new com.google.gson.JsonArray()));
        MovieNotificationLaunchActivity premium = open(MovieNotificationLaunchActivity.class, "movie", "102");
        click(premium, R.id.playButton);
        assertEquals(premium.getString(R.string.dialogs_premium), dialogMessage());
        assertNull(shadowOf(premium).getNextStartedActivity());
        MovieNotificationLaunchActivity empty = open(MovieNotificationLaunchActivity.class, "movie", "103");
        click(empty, R.id.playButton);
        assertEquals(empty.getString(R.string.dialogs_no_stream), dialogMessage());
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    // The play gate lets a paid user's premium title play at once, with no ad.
    @Test
    public void playGatePlaysPremiumTitleForPaidUser() {
        paid = true;
        begin(c -> { });
        MovieNotificationLaunchActivity premium = open(MovieNotificationLaunchActivity.class, "movie", "102");
        click(premium, R.id.playButton);
        assertEquals("https://media.invalid/blue-harbor/1080.m3u8", played(premium).link);
    }

    // A stream link the extractor cannot resolve (the server is gone) ends in an error toast, and nothing plays.
    @Test
    public void unresolvableMovieLinkShowsError() {
        begin(c -> {
            settings(c).addProperty("watch_ads_to_unlock", 0);
            // Movie 103's first link is sent through the extractor, which needs the server.
            item(c, "movies", 2).getAsJsonArray("videos").get(0).getAsJsonObject().addProperty("extractable", 1);
        });
        MovieDetailsActivity movie = open(MovieDetailsActivity.class, "movie", "103");
        // The movie loaded again (DetailSubscriber) binds the play button.
        AppStart.await(() -> movie.findViewById(R.id.playButton).hasOnClickListeners());
        // The server is stopped after the button is bound, so only the extractor's request fails.
        server.stop();
        click(movie, R.id.playButton);
        AppStart.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(movie).getNextStartedActivity());
    }

    // The rewarded network "Auto" picks Vungle or Unity at random; either ad unlocks the movie, which then plays.
    @Test
    public void autoNetworkAdUnlocksMovie() {
        begin(c -> { });
        MovieDetailsActivity movie = open(MovieDetailsActivity.class, "movie", "103");
        // The movie loaded again (DetailSubscriber) binds the play button.
        AppStart.await(() -> !text(movie, R.id.genreText).isEmpty());
        click(movie, R.id.playButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        // Either network may be picked, so this waits for the sheet rather than for one ad's
        // callback.
        AppStart.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        assertEquals("https://media.invalid/snails/480.mp4", played(movie).link);
    }

    // -- helpers --

    // Starts the server on a copy of the catalogue with the test's changes, then walks to the main screen.
    private void begin(Consumer<JsonObject> change) {
        // Only the in-memory copy is changed; the shared resource file stays as it is.
        try (Reader in = new FileReader("src/test/resources/catalogue.json")) {
            JsonObject catalogue = new Gson().fromJson(in, JsonObject.class);
            change.accept(catalogue);
            File file = File.createTempFile("catalogue", ".json");
            // The changed catalogue lives in a temp file removed when the JVM exits.
            file.deleteOnExit();
            try (Writer out = new FileWriter(file)) {
                new Gson().toJson(catalogue, out);
            }
            server = Server.start(file);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Set after the server starts, so the properties carry this test's server address.
        System.setProperty("app.server", server.baseUrl());
        System.setProperty("app.subtitles", server.baseUrl());
        if (paid) {
            server.markPaid(1);
        }
        // The test's own setup puts the app past the licence check.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("activation", "test").commit();
        // A device has an id from its start on; the app's database is shared by the tests of this class.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Signs in on the fresh server through the full start path.
        main = AppStart.toMain();
        // History entries from earlier tests of this class are cleared, so each test sees only its
        // own.
        new AnimeRepository(main).historyDao.deleteAll();
    }

    // No unlock gate; the serie's second episode and the anime's episode need the resolver, which finds two qualities for
    // the serie's link.
    private static void resolvedEpisodes(JsonObject c) {
        settings(c).addProperty("watch_ads_to_unlock", 0);
        JsonObject serie = item(c, "series", 0).getAsJsonArray("seasons").get(0).getAsJsonObject();
        JsonObject anime = item(c, "animes", 0).getAsJsonArray("seasons").get(0).getAsJsonObject();
        for (JsonObject episode : new JsonObject[]{serie.getAsJsonArray("episodes").get(1).getAsJsonObject(),
                anime.getAsJsonArray("episodes").get(0).getAsJsonObject()}) {
            // This marks the first link of the serie's second episode and of the anime's first
            // episode.
            episode.getAsJsonArray("videos").get(0).getAsJsonObject().addProperty("needs_resolve", 1);
        }
        c.getAsJsonArray("links").add(new Gson().fromJson("{'url':'https://media.invalid/night-shift/s1e2.m3u8','qualities':["
                + "{'quality':'1080p','url':'https://media.invalid/night-shift/s1e2-1080.m3u8'},"
                + "{'quality':'720p','url':'https://media.invalid/night-shift/s1e2.m3u8'}]}", JsonObject.class));
    }

    // The anime's first episode row -> unlock by ad -> first server -> the app's player; the model it plays.
    private MediaSourceBuilder unlockFirstEpisode(AnimeDetailsActivity anime) {
        row(anime.binding.recyclerViewEpisodes, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        shadowOf(latestAlert().getListView()).performItemClick(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        return played(anime);
    }

    // A resume point the server keeps, posted as the player does.
    private void point(String form) throws java.io.IOException {
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "resume/update").openConnection();
        post.setDoOutput(true);
        // The form is sent as the raw body. Its ids and numbers are ASCII, so the default charset
        // does not matter.
        post.getOutputStream().write(form.getBytes());
        // getResponseCode sends the request and waits for the answer, so the point is stored
        // before the test goes on.
        assertEquals(200, post.getResponseCode());
    }

    // An episode this device played, in the watch history.
    private void watched(String id, String type, String episodeId) {
        // resume_id '7' matches the Resume id that resumable() saves.
        new AnimeRepository(main).historyDao.saveHistory(new Gson().fromJson("{'id':'" + id + "','type':'" + type
                + "','title':'t" + id + "','episode_name':'E" + episodeId + "','episode_id':'" + episodeId + "','resume_id':'7'}", History.class));
    }

    // A history entry with a resume point a quarter into the episode.
    private void resumable(String id, String type, String episodeId) {
        watched(id, type, episodeId);
        Resume resume = new Resume();
        resume.id = 7;
        resume.episodeId = episodeId;
        resume.resumePosition = 300;
        resume.movieDuration = 1200;
        // This device's id, so the point counts as this device's own.
        resume.deviceId = AnimeUtils.getDeviceId(main);
        new AnimeRepository(main).resumeDao.saveResume(resume);
    }

    // The history screen, opened from the main screen's menu.
    private ListsActivity history() {
        // The menu action starts the history screen from the main screen.
        main.binding.toolbar.getMenu().performIdentifierAction(R.id.menu_history, 0);
        ListsActivity screen = Robolectric.buildActivity(ListsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppStart.await(() -> screen.firstList.getAdapter() != null);
        return screen;
    }

    // Fetches the title through the app's repository and starts its details screen from the main screen with it under "movie".
    private static JsonObject settings(JsonObject catalogue) {
        return catalogue.getAsJsonObject("settings");
    }

    private static JsonObject item(JsonObject catalogue, String list, int index) {
        return catalogue.getAsJsonArray(list).get(index).getAsJsonObject();
    }

    private <T extends Activity> T open(Class<T> screen, String kind, String id) {
        AnimeRepository repository = new AnimeRepository(main);
        // Any kind other than "movie", "serie" or "anime" is fetched as a stream. blockingFirst
        // waits for the repository's answer.
        Media media = (kind.equals("movie") ? repository.fetch(id) : kind.equals("serie") ? repository.getSerieDetails(id)
                : kind.equals("anime") ? repository.getAnimeDetails(id) : repository.getStreaming(id, 1)).blockingFirst();
        Intent intent = new Intent(main, screen);
        // Every kind goes under the extra key "movie".
        intent.putExtra("movie", media);
        main.startActivity(intent);
        T activity = Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
        AppStart.await(() -> true);
        return activity;
    }

    private static void click(Activity activity, int id) {
        // A screen binds some buttons only once its title has loaded again.
        AppStart.await(() -> activity.findViewById(id).hasOnClickListeners());
        activity.findViewById(id).performClick();
        // Flushes the main looper, so work posted by the click has run before the caller checks.
        AppStart.await(() -> true);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // An unspecified height lets the list lay out every row, so any position has a holder. A
        // position past the end gives null and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // The message of the latest one-button dialog (premium required, no stream).
    private static String dialogMessage() {
        // bt_getcode is the dialog's single button, and the message is the first child of its
        // parent.
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode);
        return ((TextView) ((android.view.ViewGroup) ok.getParent()).getChildAt(0)).getText().toString();
    }

    private static AlertDialog latestAlert() {
        // Throws ClassCastException if the latest dialog is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // The player model of the next screen started, which must be the app's player.
    private MediaSourceBuilder played(Activity from) {
        AppStart.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), intent.getComponent().getClassName());
        // Kept for watch(), which opens this same player.
        lastPlayed = intent;
        return (MediaSourceBuilder) intent.getSerializableExtra("easyplex_media_key");
    }

    // The player started last plays its media of durationMs up to positionMs; then the user leaves it.
    private void watch(long positionMs, long durationMs) {
        org.robolectric.android.controller.ActivityController<EasyPlexMainPlayer> player =
                Robolectric.buildActivity(EasyPlexMainPlayer.class, lastPlayed).setup();
        AppStart.await(() -> true);
        // The timeline reports durationMs, so the player has a length before the seek.
        player.get().exoPlayer.prepare(new com.google.android.exoplayer2.source.MediaSource() {
            @Override
            public com.google.android.exoplayer2.Timeline getTimeline() {
                return new com.google.android.exoplayer2.Timeline(durationMs);
            }

            @Override
            public void releaseSource() {
            }
        });
        player.get().exoPlayer.seekTo(positionMs);
        // The position is stored when the player is left, which the tests then read back.
        player.pause().stop().destroy();
        AppStart.await(() -> true);
    }

    // The server's settings as the app keeps them, with another rewarded ad network.
    private void rewardedNetwork(String network) {
        // The app keeps the server's settings as JSON under "settings". "{}" stands in when
        // nothing is stored yet.
        android.content.SharedPreferences prefs = main.getSharedPreferences("settings_prefs", Context.MODE_PRIVATE);
        JsonObject settings = new Gson().fromJson(prefs.getString("settings", "{}"), JsonObject.class);
        settings.addProperty("rewarded_ad_network", network);
        prefs.edit().putString("settings", settings.toString()).commit();
    }
}
