/*
 * Robolectric tests that start the app against a local Server and drive its player activity
 * through mid-roll ads, related-title unlocks and next-title playback. Each test passes start a
 * Consumer that edits the catalogue JSON in memory. The edited JSON is written to a temp file and
 * served, and the server URL is published through system properties before AppStart.toMain reaches
 * the main screen. play or a direct Robolectric.buildActivity then opens the player, whose
 * controller stop later tears down. The fields server, main and controller carry that state, so
 * start must run before play, related or any repository lookup.
 */
package com.najlepsieonlinefilmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.base.BaseActivity;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ui.AnimeUtils;
import repository.AnimeRepository;
import server.Server;

// Ads in playback and the player's title lists, each from the app's start.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerAdsJobsTest {

    /**
     * The mid-roll change writes this into the settings, and midRollShowsAtSetPositionAndResumes
     * compares the IMA loader's tag URI against it, so both sides use this one string.
     */
    private static final String AD_TAG = "https://ads.invalid/vast.xml";

    /**
     * Set by start; stop calls stop on it with no null check, so every test is expected to call
     * start.
     */
    private Server server;
    /**
     * The main screen returned by AppStart.toMain; play and the repository lookups use it as their
     * context.
     */
    private BaseActivity main;
    /**
     * Null until a player is built; a test that destroys the activity itself sets it back to null
     * so stop does not destroy it a second time.
     */
    private ActivityController<EasyPlexMainPlayer> controller;

    // The test's own setup puts the app past the activation check.
    @Before
    public void activate() {
        // commit writes synchronously, so the value is stored before any activity of the test
        // reads preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("activation", "test-activation").commit();
        // Written in the @Before step, before any activity exists, so the app reads this
        // ANDROID_ID from the start.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stop() {
        if (controller != null) {
            // Lifecycle steps in their required order: pause, then stop, then destroy.
            controller.pause().stop().destroy();
        }
        // Runs main-looper tasks posted during destroy while the server is still up.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    // Starts the server stand-in on the catalogue as changed by the test (a paid user when asked), and walks to the main screen.
    private void start(boolean paid, Consumer<JsonObject> change) throws Exception {
        JsonObject catalogue;
        // The path is relative to the working directory, so the tests must run from the module
        // root.
        try (FileReader in = new FileReader("src/test/resources/catalogue.json")) {
            catalogue = new Gson().fromJson(in, JsonObject.class);
        }
        // The test's edit is applied before the JSON is written, so the server only ever serves
        // the edited catalogue.
        change.accept(catalogue);
        // A fresh temp file per test keeps one test's edits from reaching another; deleteOnExit
        // removes it when the JVM ends.
        File file = File.createTempFile("catalogue", ".json");
        file.deleteOnExit();
        try (FileWriter out = new FileWriter(file)) {
            new Gson().toJson(catalogue, out);
        }
        server = Server.start(file);
        // Both properties are set before AppStart.toMain, so the app starts with the server's base
        // URL for its API and subtitles.
        System.setProperty("app.server", server.baseUrl());
        System.setProperty("app.subtitles", server.baseUrl());
        if (paid) {
            // Marked after the server is running and before the app starts, so the paid state is
            // in place from the first request.
            server.markPaid(1);
        }
        main = AppStart.toMain();
    }

    // The main screen plays the movie's first link in the app's player.
    private EasyPlexMainPlayer play(String id) {
        // blockingFirst waits for the first emission, so the movie's details are loaded before
        // playback starts.
        Media movie = new AnimeRepository(main).apiService.getMovieDetails(id, "test-api-key").blockingFirst();
        // The first video entry supplies both the link and the video object passed along with the
        // movie.
        AnimeUtils.startMediaStream(main, movie.getVideos().get(0).getLink(), movie, movie.getVideos().get(0));
        // startMediaStream only records the intent under Robolectric; the player is built from
        // that intent, and setup runs create, start and resume.
        controller = Robolectric.buildActivity(EasyPlexMainPlayer.class, shadowOf(main).getNextStartedActivity()).setup();
        AppStart.await(() -> true);
        return controller.get();
    }

    /**
     * Returns a catalogue change that sets the positions string exactly as given, plus the ad tag.
     * The test below expects its first ad near 20 s for "20, 40".
     */
    private static Consumer<JsonObject> midRoll(String positions) {
        return c -> {
            c.getAsJsonObject("settings").addProperty("mid_roll_positions", positions);
            c.getAsJsonObject("settings").addProperty("video_ad_url", AD_TAG);
        };
    }

    // At the settings' position a free user's playback stops for the ad tag's IMA ad, and goes on from there once it completed.
    @Test
    public void midRollShowsAtSetPositionAndResumes() throws Exception {
        start(false, midRoll("20, 40"));
        EasyPlexMainPlayer player = play("101");
        // At 16 s, before the 20 s position, the loader already holds the tag but has not started,
        // and content is still playing.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        assertEquals(AD_TAG, player.adLoader.imaAdsLoader.getAdTagUri().toString());
        assertFalse(player.adLoader.imaAdsLoader.isStarted());
        assertTrue(player.exoPlayer.getPlayWhenReady());

        // Five more seconds reach 21 s. A position in [20000, 21500) shows content stopped at the
        // first position, where the ad started and play-when-ready went false.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        long at = player.exoPlayer.getCurrentPosition();
        assertTrue(at >= 20000 && at < 21500);
        assertTrue(player.adLoader.imaAdsLoader.isStarted());
        assertFalse(player.exoPlayer.getPlayWhenReady());
        assertTrue(player.player.ended.get());

        // The ad's 10 s pass with the title held where it stopped.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // After the ad's 10 s, play-when-ready is back on and the ended flag is cleared.
        assertTrue(player.exoPlayer.getPlayWhenReady());
        assertFalse(player.player.ended.get());
        long resumed = player.exoPlayer.getCurrentPosition();
        // Resuming less than 1000 ms past where it stopped shows the title picked up from its held
        // position.
        assertTrue(resumed - at < 1000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // An exact +2000 after 2 s shows position follows the idled clock one to one once content
        // resumes.
        assertEquals(resumed + 2000, player.exoPlayer.getCurrentPosition());

        // The second position has its own ad; the player frees its loader when it goes.
        com.google.android.exoplayer2.ext.ima.ImaAdsLoader first = player.adLoader.imaAdsLoader;
        // From resumed + 2000, idling 40000 - resumed - 1000 ms lands at 41000; for example,
        // resumed 20200 idles 18800 ms. That is 1 s past the second position, so the second ad has
        // started.
        ShadowLooper.idleMainLooper(40000 - resumed - 1000, TimeUnit.MILLISECONDS);
        assertTrue(first.isReleased() && player.adLoader.imaAdsLoader.isStarted());
        assertFalse(player.exoPlayer.getPlayWhenReady());
        com.google.android.exoplayer2.ext.ima.ImaAdsLoader second = player.adLoader.imaAdsLoader;
        // Ending the activity here, not in stop, lets the test check that the second loader was
        // released; nulling controller keeps stop from destroying it again.
        controller.pause().stop().destroy();
        controller = null;
        assertTrue(second.isReleased());
    }

    // A paid user's playback runs past the position without an ad.
    @Test
    public void midRollSkippedForPremiumUser() throws Exception {
        start(true, midRoll("20"));
        EasyPlexMainPlayer player = play("101");
        // 25 s runs past the single 20 s position. A null loader and a position of at least 25000
        // show no ad was set up and playback never paused.
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        assertNull(player.adLoader.imaAdsLoader);
        assertTrue(player.exoPlayer.getPlayWhenReady());
        assertTrue(player.exoPlayer.getCurrentPosition() >= 25000);
    }

    // The related panel's row at position, once the screen is laid out.
    private static View related(EasyPlexMainPlayer player, int position) {
        // The list is filled asynchronously, so the helper waits for an adapter before touching
        // rows.
        player.binding.relatedButton.performClick();
        AppStart.await(() -> player.binding.relatedTitles.getAdapter() != null);
        assertEquals(View.VISIBLE, player.binding.rightBottomContainer.getVisibility());
        View root = player.getWindow().getDecorView();
        // A RecyclerView's layout manager only creates row views during layout. Without this fixed
        // 480x800 measure and layout pass, findViewByPosition would find no rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // Returns null when the position is not among the rows laid out within the 800 px height.
        return player.binding.relatedTitles.getLayoutManager().findViewByPosition(position);
    }

    // Taps the unlock dialog's watch-ad button.
    private static void watchAd() {
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        // The click must dismiss the dialog; the next assertion checks that it is no longer
        // showing.
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
        assertFalse(unlock.isShowing());
    }

    // A movie's related titles are its suggestions; a free user's tap fetches the title, unlocks it with the network's ad (Vungle) and plays it.
    @Test
    public void relatedSuggestionPlaysAfterVungleAd() throws Exception {
        start(false, c -> {
            c.getAsJsonObject("settings").addProperty("ad_network", "Vungle");
            // Removing the second movie leaves the suggestion list the test asserts, with 2 Fast
            // Snails at position 1.
            c.getAsJsonArray("movies").remove(1);
        });
        EasyPlexMainPlayer player = play("101");
        View snails = related(player, 1);
        assertEquals("2 Fast Snails", ((TextView) snails.findViewById(R.id.player_media_title)).getText().toString());
        snails.performClick();
        // The dialog appears only after the tapped title's details are fetched, so the test waits
        // instead of reading it at once.
        AppStart.await(() -> ShadowDialog.getLatestDialog() != null);
        watchAd();
        AppStart.await(() -> "2 Fast Snails".equals(player.binding.titleLabel.getText().toString()));
        assertEquals("https://media.invalid/snails/480.mp4", ((SsMediaSource) player.exoPlayer.getMediaSource()).getManifestUri().toString());
    }

    // An episode's related titles are the latest series; a free user's tap unlocks one with the network's ad (AppNext) and plays its first episode.
    @Test
    public void relatedSeriePlaysFirstEpisodeAfterAppNextAd() throws Exception {
        start(false, c -> {
            c.getAsJsonObject("settings").addProperty("ad_network", "AppNext");
            c.getAsJsonObject("settings").addProperty("rewarded_ad_network", "UnityAds");
            // A deep copy of the first series gets a new id, a new name and a renamed first
            // episode, so the catalogue holds two distinct series.
            JsonObject other = c.getAsJsonArray("series").get(0).getAsJsonObject().deepCopy();
            other.addProperty("id", "202");
            other.addProperty("name", "Day Shift");
            other.addProperty("title", "Day Shift");
            other.getAsJsonArray("seasons").get(0).getAsJsonObject().getAsJsonArray("episodes").get(0).getAsJsonObject().addProperty("name", "Morning");
            c.getAsJsonArray("series").add(other);
        });
        // Night Shift's pilot, played from its screen.
        controller = Robolectric.buildActivity(EasyPlexMainPlayer.class, AppStart.playEpisode(main, 1)).setup();
        EasyPlexMainPlayer player = controller.get();
        View row = related(player, 0);
        // The test does not fix the order of the two series in the panel. If row 0 shows Day Shift
        // it taps row 0, otherwise row 1.
        int index = "Day Shift".equals(((TextView) row.findViewById(R.id.player_media_title)).getText().toString()) ? 0 : 1;
        player.binding.relatedTitles.getLayoutManager().findViewByPosition(index).performClick();
        watchAd();
        AppStart.await(() -> "Morning".equals(player.binding.titleLabel.getText().toString()));
        // Kept in the history under the title it belongs to.
        com.najlepsieonlinefilmy.data.local.entity.History[] saved = new com.najlepsieonlinefilmy.data.local.entity.History[1];
        // observeForever needs no lifecycle owner; the one-element array lets the lambda store the
        // value it receives.
        player.repository.historyDao.getHistory(202, "1").observeForever(h -> saved[0] = h);
        AppStart.await(() -> saved[0] != null);
        assertEquals("Morning", saved[0].getTitle());
    }

    // A stream's related titles are the latest streams; after the network's ad (AdMob) the direct link picked is resolved and plays.
    @Test
    public void relatedStreamResolvesAndPlaysAfterAdmobAd() throws Exception {
        start(false, c -> {
            c.getAsJsonObject("settings").addProperty("ad_network", "Admob");
            // The copied stream gets id 402 and its own m3u8 link, which the final assertion
            // expects as the manifest URI.
            JsonObject other = c.getAsJsonArray("streams").get(0).getAsJsonObject().deepCopy();
            other.addProperty("id", "402");
            other.addProperty("name", "Loopback Sport");
            other.addProperty("title", "Loopback Sport");
            other.getAsJsonArray("videos").get(0).getAsJsonObject().addProperty("link", "https://live.invalid/sport/index.m3u8");
            c.getAsJsonArray("streams").add(other);
        });
        Media stream = new AnimeRepository(main).apiService.getStreamingDetails("401", "test-api-key").blockingFirst();
        com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity details = Robolectric.buildActivity(
                com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity.class,
                new android.content.Intent(main, com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity.class).putExtra("movie", stream)).setup().get();
        details.startStreaming(stream);
        // startStreaming shows a chooser dialog; clicking the app's player entry starts the player
        // activity, which the next line builds from the recorded intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        controller = Robolectric.buildActivity(EasyPlexMainPlayer.class, shadowOf(details).getNextStartedActivity()).setup();
        EasyPlexMainPlayer player = controller.get();
        View row = related(player, 0);
        // Same row choice as in the series test: row 0 if it shows Loopback Sport, otherwise row
        // 1.
        int index = "Loopback Sport".equals(((TextView) row.findViewById(R.id.player_media_title)).getText().toString()) ? 0 : 1;
        player.binding.relatedTitles.getLayoutManager().findViewByPosition(index).performClick();
        watchAd();
        AppStart.await(() -> "Loopback Sport".equals(player.binding.titleLabel.getText().toString()));
        assertEquals("https://live.invalid/sport/index.m3u8", ((SsMediaSource) player.exoPlayer.getMediaSource()).getManifestUri().toString());
    }

    // Whether the view or one inside it shows the text.
    private static boolean shows(View view, String text) {
        // contentEquals compares against any CharSequence, so styled or spanned text still matches
        // the plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Depth-first over the children; the first match returns true at once, and an empty group
        // yields false.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    // The gate in the suggestions: a premium title asks a free user to go premium; a free one plays after the network's ad (AdMob).
    @Test
    public void relatedSuggestionGate() throws Exception {
        // No movie is removed, so row 0 is Blue Harbor, the title that brings up the premium
        // dialog.
        start(false, c -> c.getAsJsonObject("settings").addProperty("ad_network", "Admob"));
        EasyPlexMainPlayer player = play("101");
        View harbor = related(player, 0);
        assertEquals("Blue Harbor", ((TextView) harbor.findViewById(R.id.player_media_title)).getText().toString());
        harbor.performClick();
        AppStart.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog premium = ShadowDialog.getLatestDialog();
        // The dialog's layout is searched for the resource string, wherever the text sits among
        // its views.
        assertTrue(shows(premium.getWindow().getDecorView(), player.getString(R.string.dialogs_premium)));
        premium.dismiss();
        // Dismissing the premium dialog leaves the current title playing.
        assertEquals("Ant Heist", player.binding.titleLabel.getText().toString());

        player.binding.relatedTitles.getLayoutManager().findViewByPosition(2).performClick();
        // getLatestDialog would still return the dismissed premium dialog, so the test waits for a
        // different one before tapping.
        AppStart.await(() -> ShadowDialog.getLatestDialog() != premium);
        watchAd();
        AppStart.await(() -> "2 Fast Snails".equals(player.binding.titleLabel.getText().toString()));
    }

    // Before the next title: at a movie's end a free user's unlock runs the network's interstitial (IronSource), then the suggestion plays.
    @Test
    public void nextTitleAfterIronSourceInterstitial() throws Exception {
        start(false, c -> {
            c.getAsJsonObject("settings").addProperty("ad_network", "Ironsource");
            c.getAsJsonArray("movies").remove(1);
        });
        EasyPlexMainPlayer player = play("101");
        // The listener is called directly with STATE_ENDED, so the movie's end is reached without
        // playing it through.
        player.player.onPlayerStateChanged(false, com.google.android.exoplayer2.Player.STATE_ENDED);
        AppStart.await(() -> player.upNextTimer != null);
        // Eleven seconds let the up-next countdown run out, after which the unlock dialog is
        // showing for watchAd.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        // The upcoming title is read from the up-next panel before the ad, while the title label
        // still shows the current movie.
        String next = player.binding.textTitle.getText().toString();
        assertEquals("Ant Heist", player.binding.titleLabel.getText().toString());
        watchAd();
        AppStart.await(() -> next.equals(player.binding.titleLabel.getText().toString()));
        // Once the next title plays, the up-next panel is hidden.
        assertEquals(View.GONE, player.binding.upNextLayout.getVisibility());
    }

    // When the interstitial before the next title or a suggestion fails to load or to show, the title plays all the same.
    @Test
    public void titlePlaysWhenTheInterstitialFails() throws Exception {
        start(false, c -> { });
        EasyPlexMainPlayer player = play("101");
        // The row's view holder is what InterstitialListener2 takes as its first argument.
        app.listeners.FeedAdSource.FeedAdSourceKeys row = (app.listeners.FeedAdSource.FeedAdSourceKeys) player.binding.relatedTitles.getChildViewHolder(related(player, 0));
        Media snails = new AnimeRepository(main).apiService.getMovieDetails("103", "test-api-key").blockingFirst();
        Media harbor = new AnimeRepository(main).apiService.getMovieDetails("102", "test-api-key").blockingFirst();
        // Each listener is built for one title and its failure callback is invoked directly. The
        // titles alternate between 2 Fast Snails and Blue Harbor, so every wait sees the label
        // change.
        new app.player.support.InterstitialAdListener(player, snails).onInterstitialAdLoadFailed(null);
        AppStart.await(() -> "2 Fast Snails".equals(player.binding.titleLabel.getText().toString()));
        new app.player.support.InterstitialAdListener(player, harbor).onInterstitialAdShowFailed(null);
        AppStart.await(() -> "Blue Harbor".equals(player.binding.titleLabel.getText().toString()));
        new app.listeners.InterstitialListener2(row, snails).onInterstitialFailedToLoad();
        AppStart.await(() -> "2 Fast Snails".equals(player.binding.titleLabel.getText().toString()));
        new app.listeners.InterstitialListener2(row, harbor).onInterstitialShowFailed();
        AppStart.await(() -> "Blue Harbor".equals(player.binding.titleLabel.getText().toString()));
    }

    // An anime among the suggestions plays at once when unlocking by ads is off, from its first episode's link.
    @Test
    public void relatedAnimeSuggestionPlaysFirstEpisode() throws Exception {
        start(false, c -> {
            // With unlocking by ads turned off, the tap plays the title without an unlock dialog.
            c.getAsJsonObject("settings").addProperty("watch_ads_to_unlock", 0);
            c.getAsJsonArray("movies").add(new Gson().fromJson("{\"id\": \"301\", \"title\": \"Sky Blades\", \"type\": \"anime\", \"premium\": 0, \"vote_average\": 9.9}", JsonObject.class));
        });
        EasyPlexMainPlayer player = play("101");
        View anime = related(player, 0);
        assertEquals("Sky Blades", ((TextView) anime.findViewById(R.id.player_media_title)).getText().toString());
        anime.performClick();
        AppStart.await(() -> "S01E1 : First Flight".equals(player.binding.titleLabel.getText().toString()));
        // The manifest URI is the first episode's link, which shows the anime played from that
        // episode.
        assertEquals("https://media.invalid/sky-blades/e1.m3u8", ((SsMediaSource) player.exoPlayer.getMediaSource()).getManifestUri().toString());
    }
}
