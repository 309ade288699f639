package com.najlepsieonlinefilmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.base.BaseActivity;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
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
import org.robolectric.shadows.ShadowToast;

import app.ui.AnimeUtils;
import player.controller.PlayerController;
import repository.AnimeRepository;
import server.Server;

// The player's jobs, each started from the app's start through its own play path.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerJobsTest {

    private Server server;
    private BaseActivity main;
    private ActivityController<EasyPlexMainPlayer> controller;
    private final java.util.List<ActivityController<EasyPlexMainPlayer>> players = new java.util.ArrayList<>();
    // The server stand-in's port, known to a catalogue change before it starts.
    private int port;
    // Whether the test marks the user paid before signing in.
    private boolean paid;

    // The test's own setup puts the app past the activation check.
    @Before
    public void activate() {
        // The activation value and a fixed device id are written before any screen starts.
        // playerClosesAppWithoutActivation removes the value again.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("activation", "test-activation").commit();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stop() {
        // Every player opened through open() is torn down before the server stops. Idling the
        // looper lets the destroy callbacks run while the server still answers.
        for (ActivityController<EasyPlexMainPlayer> player : players) {
            player.pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    // Starts the server stand-in on the catalogue as changed by the test, and walks to the main screen.
    private void start(Consumer<JsonObject> change) throws Exception {
        // Binding port 0 lets the system pick a free port; the socket is closed before the server
        // binds it. The port is known before the catalogue change runs, so a change can build URLs
        // to this server, as subtitleZipIsUnpackedAndLoaded does.
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            port = free.getLocalPort();
        }
        JsonObject catalogue;
        try (FileReader in = new FileReader("src/test/resources/catalogue.json")) {
            catalogue = new Gson().fromJson(in, JsonObject.class);
        }
        // The change is applied before the file is written, so the server only ever serves the
        // changed catalogue.
        change.accept(catalogue);
        File file = File.createTempFile("catalogue", ".json");
        // The temporary catalogue is removed when the JVM exits.
        file.deleteOnExit();
        try (FileWriter out = new FileWriter(file)) {
            new Gson().toJson(catalogue, out);
        }
        server = Server.start(file, port);
        // Both addresses point at the one server, and they are set before the main screen is
        // reached.
        System.setProperty("app.server", server.baseUrl());
        System.setProperty("app.subtitles", server.baseUrl());
        // paid must be set before start(), because the mark is made before the main screen is
        // reached. Setting it after start() has no effect on that run.
        if (paid) {
            server.markPaid(1);
        }
        main = AppStart.toMain();
    }

    private Media fetch(String id) {
        return new AnimeRepository(main).apiService.getMovieDetails(id, "test-api-key").blockingFirst();
    }

    // The main screen plays the title's first link in the app's player, as the details screens do.
    private EasyPlexMainPlayer play(String id) throws Exception {
        // Tests that change the catalogue call start() themselves first. Otherwise the first play
        // starts the server on the unchanged catalogue, and later plays in the same test reuse
        // that main screen.
        if (main == null) {
            start(c -> { });
        }
        Media movie = fetch(id);
        // The title's first link and its matching video entry start playback, as from a details
        // screen.
        AnimeUtils.startMediaStream(main, movie.getVideos().get(0).getLink(), movie, movie.getVideos().get(0));
        // getNextStartedActivity consumes the intent, so each play reads the one it caused.
        return open(shadowOf(main).getNextStartedActivity());
    }

    private EasyPlexMainPlayer open(Intent intent) {
        // The intent must start the app's own player, not another activity.
        assertEquals(EasyPlexMainPlayer.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(EasyPlexMainPlayer.class, intent).setup();
        // Players are tracked so that stop() can tear down each one, including later players in
        // the same test.
        players.add(controller);
        AppStart.await(() -> true);
        return controller.get();
    }

    // The player stand-in has loaded media of this length.
    private static MediaSource media(long durationMs) {
        return new MediaSource() {
            @Override
            public Timeline getTimeline() {
                // The timeline carries only the given duration, which the seek, remaining-time and
                // resume checks depend on.
                return new Timeline(durationMs);
            }

            // Nothing is held by this source, so releasing it does nothing.
            @Override
            public void releaseSource() {
            }
        };
    }

    private static String link(EasyPlexMainPlayer player) {
        // Every link these tests play is built as an SsMediaSource, so its manifest URI is the
        // link playing.
        return ((SsMediaSource) player.exoPlayer.getMediaSource()).getManifestUri().toString();
    }

    private static AlertDialog alert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void pick(AlertDialog dialog, int position) {
        // Idling after the click runs work the click posted, so callers can check its result at
        // once.
        shadowOf(dialog.getListView()).performItemClick(position);
        ShadowLooper.idleMainLooper();
    }

    private static String item(AlertDialog dialog, int position) {
        return String.valueOf(dialog.getListView().getAdapter().getItem(position));
    }

    // The texts of a dialog's or screen's views, as the user reads them.
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    // The control bar seeks, pauses, steps the aspect ratio, ticks the labels each second and fades the intro.
    @Test
    public void controlsDrivePlayback() throws Exception {
        EasyPlexMainPlayer player = play("101");
        player.exoPlayer.prepare(media(120000));
        assertEquals("Ant Heist", player.binding.titleLabel.getText().toString());
        player.binding.playPauseButton.performClick();
        assertFalse(player.exoPlayer.getPlayWhenReady());

        // Rewinding at position 0 stays at 0, and one forward step is 10000 ms.
        player.binding.rewindButton.performClick();
        assertEquals(0, player.exoPlayer.getCurrentPosition());
        player.binding.forwardButton.performClick();
        assertEquals(10000, player.exoPlayer.getCurrentPosition());

        // The seek bar is scaled so that 250 of 1000 maps to a quarter of the duration: 120000 ms
        // / 4 = 30000 ms.
        player.binding.seekBar.setProgress(250);
        player.player.onStopTrackingTouch(player.binding.seekBar);
        assertEquals(30000, player.exoPlayer.getCurrentPosition());

        // The player is paused here, so three seconds of idling must leave the position at 30000.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(30000, player.exoPlayer.getCurrentPosition());
        player.binding.playPauseButton.performClick();
        assertTrue(player.exoPlayer.getPlayWhenReady());
        // Playing resumes at 30000 ms, so after 2500 ms the position is 32500 ms, which shows
        // truncated as "00:32". The time left is 120000 - 32500 = 87500 ms. The prefix "-01:2"
        // accepts either 01:27 or 01:28, whichever way it rounds.
        ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("00:32", player.binding.elapsedLabel.getText().toString());
        assertTrue(player.binding.remainingLabel.getText().toString().startsWith("-01:2"));

        player.binding.aspectButton.performClick();
        assertEquals("16:9", player.player.aspectLabel.get());

        // Together with the earlier 3 s and 2.5 s, the clock has run about 12.5 s since the media
        // was prepared, and by then the intro overlay must be gone.
        ShadowLooper.idleMainLooper(7, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, player.binding.introOverlay.getVisibility());
        AppStart.show(player, "player");
    }

    // The speed dialog preselects normal speed and sets the speed picked.
    @Test
    public void speedDialogSetsSpeed() throws Exception {
        EasyPlexMainPlayer player = play("101");
        player.binding.speedButton.performClick();
        AlertDialog dialog = alert();
        // Position 3 is the normal speed, and position 5 is "1.5x".
        assertEquals(3, dialog.getListView().getCheckedItemPosition());
        assertEquals("1.5x", item(dialog, 5));
        pick(dialog, 5);
        assertEquals(1.5f, player.exoPlayer.getPlaybackParameters().speed, 0f);
        assertEquals("1.5x", player.player.speedLabel.get());
    }

    // With the subtitles service on, the title's tracks are listed; the zip of the one picked is unpacked
    // (SubtitleFileCallback) and the title plays again with it (SubtitleSourceTask).
    @Test
    public void subtitlesFromServiceReloadWithTrack() throws Exception {
        EasyPlexMainPlayer player = play("101");
        player.binding.subtitlesButton.performClick();
        AppStart.await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = alert();
        assertEquals(1, dialog.getListView().getAdapter().getCount());
        assertEquals("English", item(dialog, 0));
        pick(dialog, 0);
        assertTrue(player.player.subtitlesVisible.get());
        File srt = new File(player.getExternalFilesDir(android.os.Environment.getDataDirectory().getAbsolutePath()), "1.srt");
        AppStart.await(srt::exists);
        assertTrue(new String(java.nio.file.Files.readAllBytes(srt.toPath())).contains("The picnic starts at noon."));
        // Four seconds let the title load again with the picked track before its state is checked.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("English", player.player.getSubtitlesLabel());
        assertTrue(String.valueOf(player.mediaModel.subtitlePath).endsWith("/files/data/1.srt"));
        assertEquals("https://media.invalid/ant-heist/720.m3u8", link(player));
        assertEquals("Ant Heist", player.binding.titleLabel.getText().toString());
        assertEquals("101", player.player.getMediaId());
        // A movie reports source type "0", and an episode reports "1" (see
        // nextEpisodeQualityPickedPlays).
        assertEquals("0", player.player.getSourceType());

        // An episode's track reloads it under the same episode and serie, which up next, resume and Info ask by.
        EasyPlexMainPlayer episode = latest();
        // Row 2 of the latest episodes is the row latest() clicks, so its first episode is the one
        // now playing.
        com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes latest = ((app.ui.actions.EpisodeDialogs) main.binding.rvLatestEpisodes.getAdapter()).items.get(2);
        episode.binding.subtitlesButton.performClick();
        // The episode's subtitles dialog must be a new one, not the dialog picked from above.
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != dialog);
        pick(alert(), 0);
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("English", episode.player.getSubtitlesLabel());
        assertEquals(String.valueOf(latest.getEpisodes().get(0).getId()), episode.player.getEpisodeId());
        assertEquals("201", episode.player.getSerieId());
    }

    // The suggested titles are the catalogue's movies: keeps those named, with the premium flags given.
    private static Consumer<JsonObject> movies(String keep, int premium) {
        return c -> {
            com.google.gson.JsonArray kept = new com.google.gson.JsonArray();
            for (com.google.gson.JsonElement m : c.getAsJsonArray("movies")) {
                // The match is a substring test on the space-separated list: "101 103" keeps ids
                // 101 and 103. An id that is part of another, such as "10", would also be kept.
                // The premium flag is set on every kept movie, including the one playing.
                if (keep.contains(m.getAsJsonObject().get("id").getAsString())) {
                    m.getAsJsonObject().addProperty("premium", premium);
                    kept.add(m);
                }
            }
            c.add("movies", kept);
        };
    }

    // Ends the movie playing and runs the up-next countdown out; returns the suggested title's name.
    private static String endAndCountDown(EasyPlexMainPlayer player) {
        // The movie ends with playWhenReady false. The countdown shows after one second, and
        // another ten seconds run it out. That is the same 11 s that the episode tests idle in one
        // step.
        player.player.onPlayerStateChanged(false, Player.STATE_ENDED);
        AppStart.await(() -> player.upNextTimer != null);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, player.binding.upNextLayout.getVisibility());
        assertTrue(player.binding.textUpNextIn.getText().toString().startsWith("Up Next in : "));
        // The suggested title is read while the countdown is shown, before it runs out and the
        // screen changes.
        String title = player.binding.textTitle.getText().toString();
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        return title;
    }

    // A movie's end counts down to a suggested title; a free user unlocks it with an interstitial, then it plays.
    @Test
    public void movieEndCountsDownToSuggestion() throws Exception {
        start(movies("101 103", 0).andThen(c -> c.getAsJsonObject("settings").addProperty("ad_network", "Facebook")));
        EasyPlexMainPlayer player = play("101");
        String title = endAndCountDown(player);
        AppStart.show(player, "upnext");
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
        AppStart.await(() -> title.equals(player.binding.titleLabel.getText().toString()));
        assertFalse(unlock.isShowing());
        assertEquals(View.GONE, player.binding.upNextLayout.getVisibility());
    }

    // The gate, premium suggestion and free user: the premium dialog, nothing plays.
    @Test
    public void upNextPremiumAsksFreeUserToGoPremium() throws Exception {
        start(movies("101 102", 1));
        EasyPlexMainPlayer player = play("101");
        endAndCountDown(player);
        // The premium dialog is shown, and the title is unchanged, so nothing new started.
        assertTrue(shows(ShadowDialog.getLatestDialog(), R.string.dialogs_premium));
        assertEquals("Ant Heist", player.binding.titleLabel.getText().toString());
    }

    // The gate, premium suggestion and paid user: it plays.
    @Test
    public void upNextPremiumPlaysForPaidUser() throws Exception {
        paid = true;
        start(movies("101 102", 1));
        EasyPlexMainPlayer player = play("101");
        String title = endAndCountDown(player);
        assertEquals(title, player.binding.titleLabel.getText().toString());
    }

    // The gate, free suggestion with unlocking by ads off: it plays at once. With autoplay turned off in the
    // settings, a movie's end leaves the player and starts no next title.
    @Test
    public void upNextFreePlaysWithoutUnlock() throws Exception {
        start(movies("101 103", 0).andThen(c -> c.getAsJsonObject("settings").addProperty("watch_ads_to_unlock", 0)));
        EasyPlexMainPlayer player = play("101");
        String title = endAndCountDown(player);
        assertEquals(title, player.binding.titleLabel.getText().toString());

        // Autoplay is turned off on the same main screen; play() reuses it without restarting the
        // server.
        AppStart.toggle(main, "autoplay_check");
        EasyPlexMainPlayer again = play("101");
        again.player.onPlayerStateChanged(false, Player.STATE_ENDED);
        AppStart.await(again::isFinishing);
        assertEquals(View.GONE, again.binding.upNextLayout.getVisibility());
        assertEquals("Ant Heist", again.binding.titleLabel.getText().toString());
    }

    // The history entry is saved on play, the resume point on leaving, and a new start seeks to it.
    @Test
    public void resumePointIsSavedAndSought() throws Exception {
        EasyPlexMainPlayer player = play("103");
        AnimeRepository repository = player.repository;
        // A one-element array lets the observer lambda store its value, since captured locals must
        // be effectively final.
        History[] saved = new History[1];
        // History is looked up by the numeric id and the type "0", the same type a movie reports
        // as its source type.
        repository.historyDao.getHistory(103, "0").observeForever(h -> saved[0] = h);
        AppStart.await(() -> saved[0] != null);
        assertEquals("2 Fast Snails", saved[0].getTitle());

        player.exoPlayer.prepare(media(600000));
        player.binding.playPauseButton.performClick();
        player.player.seekBy(20000);
        long left = player.exoPlayer.getCurrentPosition();
        assertTrue(left >= 20000);
        // The controller is dropped from players before being destroyed here, so stop() does not
        // destroy it a second time.
        players.remove(controller);
        controller.pause().stop().destroy();

        EasyPlexMainPlayer again = play("103");
        // The new start must seek to at least the saved point and land within 2000 ms of it.
        AppStart.await(() -> again.exoPlayer.getCurrentPosition() >= left);
        assertTrue(again.exoPlayer.getCurrentPosition() < left + 2000);
    }

    // A live stream that fell behind its window is loaded again.
    @Test
    public void liveStreamBehindWindowReloads() throws Exception {
        start(c -> { });
        Media stream = new AnimeRepository(main).apiService.getStreamingDetails("401", "test-api-key").blockingFirst();
        com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity details = Robolectric.buildActivity(
                com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity.class,
                new Intent(main, com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity.class).putExtra("movie", stream)).setup().get();
        details.startStreaming(stream);
        // The player picker's app-player row.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        EasyPlexMainPlayer player = open(shadowOf(details).getNextStartedActivity());
        MediaSource before = player.exoPlayer.getMediaSource();
        player.player.onPlayerError(new ExoPlaybackException(new BehindLiveWindowException()));
        // A reference comparison shows a new media source was built for the same link.
        assertTrue(before != player.exoPlayer.getMediaSource());
        assertEquals("https://live.invalid/news24/index.m3u8", link(player));
        assertEquals(Player.STATE_READY, player.exoPlayer.getPlaybackState());
    }

    // The playing title's links in the info panel; a link to a host is resolved and the quality picked plays.
    @Test
    public void serverAndQualityChangeInPlayer() throws Exception {
        EasyPlexMainPlayer player = play("101");
        player.binding.menuButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_media_info).performClick();
        AppStart.await(() -> player.binding.recyclerViewMedia.getAdapter() != null);
        assertEquals(View.VISIBLE, player.binding.mediaInfoLayout.getVisibility());
        // Row 1 is the title's second link, "Server 2". It resolves to qualities, and the first of
        // them is 1080p.
        View server2 = AppStart.row(player, player.binding.recyclerViewMedia, 1);
        assertTrue(texts(server2).contains("Server 2"));
        server2.performClick();
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog qualities = alert();
        assertEquals("1080p", item(qualities, 0));
        pick(qualities, 0);
        assertEquals("https://media.invalid/ant-heist/1080.m3u8", link(player));
        assertEquals("Ant Heist", player.binding.titleLabel.getText().toString());
        // Back to the first server: the title stays the title's.
        AppStart.row(player, player.binding.recyclerViewMedia, 0).performClick();
        AppStart.await(() -> "https://media.invalid/ant-heist/720.m3u8".equals(link(player)));
        assertEquals("Ant Heist", player.binding.titleLabel.getText().toString());
    }

    // An episode's end counts down to the next episode of its season and plays it; the season's last leaves the player.
    @Test
    public void episodeEndCountsDownToNextEpisode() throws Exception {
        start(c -> unlocked(c).addProperty("ads_enabled", 0));
        EasyPlexMainPlayer player = episode();
        assertEquals("Pilot", player.binding.titleLabel.getText().toString());
        player.player.onPlayerStateChanged(false, Player.STATE_ENDED);
        AppStart.await(() -> player.upNextTimer != null);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, player.binding.upNextLayout.getVisibility());
        assertEquals("EP2 : Code Blue", player.binding.upNextEpisodeTitle.getText().toString());
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("Code Blue", player.binding.titleLabel.getText().toString());
        assertEquals("https://media.invalid/night-shift/s1e2.m3u8", link(player));

        player.player.onPlayerStateChanged(false, Player.STATE_ENDED);
        AppStart.await(player::isFinishing);
    }

    // The options menu sends the stream, with its user agent, to the external player picked; a missing one opens its store page.
    @Test
    public void externalPlayerGetsStreamOrStorePage() throws Exception {
        EasyPlexMainPlayer player = play("101");
        player.binding.menuButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_external_player).performClick();
        AlertDialog chooser = alert();
        assertEquals("VLC", item(chooser, 0));
        pick(chooser, 0);
        Intent vlc = shadowOf(player).getNextStartedActivity();
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("https://media.invalid/ant-heist/720.m3u8", vlc.getDataString());
        assertEquals("Ant Heist", vlc.getStringExtra("title"));
        assertTrue(vlc.getBundleExtra("headers").containsKey("User-Agent"));

        // From here on, only intents that resolve to an activity are started. The store page is
        // registered below, so only that page can open for the missing player at row 1. The first
        // intent above was sent before this check was on.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        android.content.pm.ResolveInfo store = new android.content.pm.ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Main";
        shadowOf(player.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.instantbits.cast.webvideo")), store);
        player.binding.menuButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_external_player).performClick();
        // Row 1 is a player with no matching activity, so its store page opens.
        pick(alert(), 1);
        assertEquals("market://details?id=com.instantbits.cast.webvideo", shadowOf(player).getNextStartedActivity().getDataString());
    }

    // A link marked embed opens the embed web screen with it.
    @Test
    public void embedLinkOpensEmbedScreen() throws Exception {
        // Only the second link of the first movie is marked embed. Row 1 of the info panel opens
        // it.
        start(c -> c.getAsJsonArray("movies").get(0).getAsJsonObject().getAsJsonArray("videos").get(1).getAsJsonObject().addProperty("embed", 1));
        EasyPlexMainPlayer player = play("101");
        player.binding.menuButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_media_info).performClick();
        AppStart.await(() -> player.binding.recyclerViewMedia.getAdapter() != null);
        AppStart.row(player, player.binding.recyclerViewMedia, 1).performClick();
        Intent embed = shadowOf(player).getNextStartedActivity();
        assertEquals(com.najlepsieonlinefilmy.ui.player.activities.EmbedActivity.class.getName(), embed.getComponent().getClassName());
        assertEquals("https://hoster.invalid/e/ant-heist", embed.getStringExtra("link"));
    }

    // The genres panel lists a genre's titles; the play button of one fetches it and plays its first episode through the gate.
    @Test
    public void genrePanelPlaysSuggestedTitle() throws Exception {
        start(movies("101", 0).andThen(c -> {
            c.getAsJsonObject("settings").addProperty("watch_ads_to_unlock", 0);
            c.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("genres").add(new Gson().fromJson("{\"id\":35,\"name\":\"Comedy\"}", JsonObject.class));
        }));
        EasyPlexMainPlayer player = play("101");
        player.binding.genresButton.performClick();
        AppStart.await(() -> player.binding.genreSpinner.getAdapter() != null);
        assertEquals(View.VISIBLE, player.binding.leftBottomContainer.getVisibility());
        // Position 1 of the spinner is the genre added to the serie in the catalogue change.
        assertEquals("Comedy", player.binding.genreSpinner.getItemAtPosition(1).toString());
        player.binding.genreSpinner.setSelection(1);
        AppStart.row(player, player.binding.genreTitles, 0);
        AppStart.await(() -> player.genreTitlesAdapter != null && player.genreTitlesAdapter.getItemCount() == 2);
        assertEquals("Comedy", player.binding.genreName.getText().toString());
        // The order of the genre's two titles is not fixed, so the serie's row is found by its id
        // "201".
        int serie = "201".equals(((Media) player.genreTitlesAdapter.getCurrentList().get(0)).getId()) ? 0 : 1;
        AppStart.row(player, player.binding.genreTitles, serie);
        ((app.listeners.InterstitialMediaAdapter.MediaViewHolder) player.binding.genreTitles.findViewHolderForAdapterPosition(serie))
                .binding.playButton.performClick();
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Server 1 - 720p", item(alert(), 0));
        pick(alert(), 0);
        AppStart.await(() -> "https://media.invalid/night-shift/s1e1.m3u8".equals(link(player)));
        assertEquals("S01E1 : Pilot", player.binding.titleLabel.getText().toString());
    }

    // From the subtitles panel, the language's zip is downloaded and unpacked, and the title plays again with it under that language.
    @Test
    public void subtitleZipIsUnpackedAndLoaded() throws Exception {
        start(c -> {
            // subtitles_setting 0 makes the subtitles button open the panel, not the dialog used
            // in subtitlesFromServiceReloadWithTrack.
            c.getAsJsonObject("settings").addProperty("subtitles_setting", 0);
            // The zip's URL points at this test's server on the port taken in start(). That is why
            // the port is known before the catalogue is written.
            c.getAsJsonArray("movies").get(0).getAsJsonObject().add("items", new Gson().fromJson("[{\"lang\": \"English\", \"zip\": 1, \"url\": \"http://127.0.0.1:"
                    + port + "/subtitles/download/1.zip\"}]", com.google.gson.JsonArray.class));
        });
        EasyPlexMainPlayer player = play("101");
        player.binding.subtitlesButton.performClick();
        assertEquals(View.VISIBLE, player.binding.subsSpeedContainer.getVisibility());
        AppStart.await(() -> player.binding.recyclerViewItems.getAdapter() != null);
        View english = AppStart.row(player, player.binding.recyclerViewItems, 0);
        assertEquals("English|", texts(english));
        english.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The English"));
        File srt = new File(player.getExternalFilesDir(android.os.Environment.getDataDirectory().getAbsolutePath()), "1.srt");
        AppStart.await(srt::exists);
        assertTrue(new String(java.nio.file.Files.readAllBytes(srt.toPath())).contains("The picnic starts at noon."));
        // It plays again once the zip is unpacked, with no fixed wait.
        AppStart.await(() -> "English".equals(player.player.getSubtitlesLabel()));
        assertEquals(srt.getAbsolutePath(), player.mediaModel.subtitlePath);
        assertEquals("https://media.invalid/ant-heist/720.m3u8", link(player));
    }

    // A subtitle file of the subtitles panel that is no zip loads at once, with the title and its stream kept.
    @Test
    public void subtitleFileOfPanelLoadsAtOnce() throws Exception {
        start(c -> {
            c.getAsJsonObject("settings").addProperty("subtitles_setting", 0);
            c.getAsJsonArray("movies").get(0).getAsJsonObject().add("items", new Gson().fromJson(
                    "[{\"lang\": \"English\", \"zip\": 0, \"url\": \"https://subs.invalid/ant-heist/en.srt\"}]", com.google.gson.JsonArray.class));
        });
        EasyPlexMainPlayer player = play("101");
        player.binding.subtitlesButton.performClick();
        AppStart.await(() -> player.binding.recyclerViewItems.getAdapter() != null);
        AppStart.row(player, player.binding.recyclerViewItems, 0).performClick();
        assertEquals("English", player.player.getSubtitlesLabel());
        // Only the path part of the subtitle URL is kept for a file that is not a zip.
        assertEquals("/ant-heist/en.srt", player.mediaModel.subtitlePath);
        assertEquals("https://media.invalid/ant-heist/720.m3u8", link(player));
        assertEquals("Ant Heist", player.binding.titleLabel.getText().toString());
    }

    private static boolean shows(Dialog dialog, int text) {
        // The dialog must be showing, and its visible texts must include the string resource.
        return dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(dialog.getContext().getString(text));
    }

    // The gate before the next episode: a free user with ads on unlocks the next episode with the network's interstitial.
    @Test
    public void nextEpisodeUnlockedByInterstitial() throws Exception {
        start(c -> unlocked(c).addProperty("ad_network", "Admob"));
        EasyPlexMainPlayer player = episode();
        player.player.onPlayerStateChanged(false, Player.STATE_ENDED);
        AppStart.await(() -> player.upNextTimer != null);
        // 11 s is the one second until the countdown shows plus the ten it runs, as in
        // endAndCountDown.
        ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(shows(unlock, R.string.player_watch_ads_to_play));
        // Until the unlock is clicked, the pilot stays playing.
        assertEquals("Pilot", player.binding.titleLabel.getText().toString());
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
        AppStart.await(() -> "Code Blue".equals(player.binding.titleLabel.getText().toString()));
        assertFalse(unlock.isShowing());
    }

    // Up next for a suggestion without links shows the no-stream dialog.
    @Test
    public void suggestionWithoutLinksShowsNoStream() throws Exception {
        // The first movie's links are emptied. It is started with a link given directly, because
        // play() would read its first link.
        start(movies("101", 0).andThen(c -> c.getAsJsonArray("movies").get(0).getAsJsonObject().add("videos", new com.google.gson.JsonArray())));
        Media movie = fetch("101");
        AnimeUtils.startMediaStream(main, "https://media.invalid/ant-heist/720.m3u8", movie,
                new Gson().fromJson("{\"server\": \"Server 1\"}", responses.MediaResponse.class));
        EasyPlexMainPlayer player = open(shadowOf(main).getNextStartedActivity());
        endAndCountDown(player);
        assertTrue(shows(ShadowDialog.getLatestDialog(), R.string.dialogs_no_stream));
        assertEquals("Ant Heist", player.binding.titleLabel.getText().toString());
    }

    // The activation check: while the activation value is unset, the player's first progress tick closes the app.
    @Test
    public void playerClosesAppWithoutActivation() throws Exception {
        start(c -> { });
        // The activation value is removed only after the main screen is reached, so only the
        // player's check sees it unset.
        PreferenceManager.getDefaultSharedPreferences(main).edit().remove("activation").commit();
        Media movie = fetch("101");
        AnimeUtils.startMediaStream(main, movie.getVideos().get(0).getLink(), movie, movie.getVideos().get(0));
        EasyPlexMainPlayer player = open(shadowOf(main).getNextStartedActivity());
        // One second covers the player's first progress tick.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(player.isFinishing());
    }

    // The catalogue with Ant Heist's second link (the hoster's page) changed as given.
    private static Consumer<JsonObject> secondLink(String flag, int value) {
        // Index 1 of the first movie's videos is the hoster's page, the same link the info-panel
        // and qualities tests click.
        return c -> c.getAsJsonArray("movies").get(0).getAsJsonObject().getAsJsonArray("videos").get(1).getAsJsonObject().addProperty(flag, value);
    }

    // The options menu lists the title's links; an extractable one is extracted (QualityPickerCallback) and the quality picked plays.
    @Test
    public void qualitiesMenuExtractsLinkAndPlaysQualityPicked() throws Exception {
        start(secondLink("extractable", 1));
        EasyPlexMainPlayer player = play("101");
        player.binding.menuButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_qualities).performClick();
        AlertDialog links = alert();
        assertEquals("Server 2 - Auto", item(links, 1));
        pick(links, 1);
        AppStart.await(() -> alert() != links);
        assertEquals("1080p", item(alert(), 0));
        pick(alert(), 0);
        assertEquals("https://media.invalid/ant-heist/1080.m3u8", link(player));
        assertEquals("Ant Heist", player.binding.titleLabel.getText().toString());
    }

    // A plain link of the info panel plays in place, under the title's own id and type.
    @Test
    public void plainLinkOfInfoPanelPlaysUnderTitle() throws Exception {
        start(secondLink("direct", 0));
        EasyPlexMainPlayer player = play("101");
        player.binding.menuButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_media_info).performClick();
        AppStart.await(() -> player.binding.recyclerViewMedia.getAdapter() != null);
        AppStart.row(player, player.binding.recyclerViewMedia, 1).performClick();
        assertEquals("https://hoster.invalid/e/ant-heist", link(player));
        assertEquals("Ant Heist", player.binding.titleLabel.getText().toString());
        assertEquals("101", player.player.getMediaId());
        assertEquals("0", player.player.getSourceType());
    }

    // The next episode's link that needs resolving offers its qualities; the one picked plays
    // through QualityClickListener.
    @Test
    public void nextEpisodeQualityPickedPlays() throws Exception {
        start(c -> {
            unlocked(c).addProperty("ads_enabled", 0);
            JsonObject video = c.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("seasons").get(0).getAsJsonObject()
                    .getAsJsonArray("episodes").get(1).getAsJsonObject().getAsJsonArray("videos").get(0).getAsJsonObject();
            video.addProperty("needs_resolve", 1);
            video.addProperty("link", "https://hoster.invalid/e/ant-heist");
        });
        EasyPlexMainPlayer player = episode();
        player.player.onPlayerStateChanged(false, Player.STATE_ENDED);
        AppStart.await(() -> player.upNextTimer != null);
        ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Row 1 of the resolved qualities is 720p.
        assertEquals("720p", item(alert(), 1));
        pick(alert(), 1);
        assertEquals("https://media.invalid/ant-heist/720.m3u8", link(player));
        assertEquals("Code Blue", player.binding.titleLabel.getText().toString());
        assertEquals("1", player.player.getSourceType());
        // It stays under its serie, which Info asks for.
        assertEquals("201", player.player.getSerieId());
    }

    // The first episode of Night Shift in the player, played from the serie's screen.
    private EasyPlexMainPlayer episode() {
        // Position 0 of the serie's episodes is the pilot.
        return open(AppStart.playEpisode(main, 0));
    }

    // Night Shift's pilot in the player, played from its row of the main screen's latest episodes after the unlock ad.
    private EasyPlexMainPlayer latest() {
        AppStart.row(main, main.binding.rvLatestEpisodes, 2).performClick();
        // The latest-episodes row asks for an unlock first, then the player picker opens, and its
        // app-player row starts the player.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        AppStart.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        // Peeking does not consume the intent, so open() still receives it.
        AppStart.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return open(shadowOf(main).getNextStartedActivity());
    }

    // The catalogue's settings, with episodes unlocked by a UnityAds rewarded video.
    private static JsonObject unlocked(JsonObject catalogue) {
        catalogue.getAsJsonObject("settings").addProperty("rewarded_ad_network", "UnityAds");
        // The settings object is returned so callers can add more flags to it.
        return catalogue.getAsJsonObject("settings");
    }

    // Each panel's close button hides that panel.
    @Test
    public void panelsCloseWithTheirCloseButtons() throws Exception {
        start(c -> unlocked(c).addProperty("subtitles_setting", 0));
        EasyPlexMainPlayer movie = play("101");
        closes(movie.binding.genresButton, movie.binding.leftBottomContainer, movie.binding.leftBottomCloseButton);
        // The servers panel: the control bar's servers button shows it on its servers layout, its close button hides it.
        movie.binding.serversButton.performClick();
        assertTrue(movie.binding.serversLayout.isShown());
        movie.binding.bottomCloseButton.performClick();
        assertFalse(movie.binding.serversLayout.isShown());
        closes(movie.binding.panelsButton, movie.binding.bottomContainer, movie.binding.bottomCloseButton);
        closes(movie.binding.subtitlesButton, movie.binding.subsSpeedContainer, movie.binding.subsSpeedCloseButton);
        // A movie's info panel: its details arrive without seasons.
        closes(movie.binding.infoButton, movie.binding.topContainer, movie.binding.topCloseButton);
        AppStart.await(() -> movie.viewModel.mediaData.getValue() != null);
        EasyPlexMainPlayer episode = episode();
        closes(episode.binding.infoButton, episode.binding.topContainer, episode.binding.topCloseButton);
        // Its info asks for the episode's serie, whose seasons arrive.
        AppStart.await(() -> episode.binding.spinnerSources.getAdapter() != null);
        assertEquals("Season 1", episode.binding.spinnerSources.getItemAtPosition(0).toString());
        // Its subtitles panel lists the tracks of the serie (asked by the title's id).
        closes(episode.binding.subtitlesButton, episode.binding.subsSpeedContainer, episode.binding.subsSpeedCloseButton);
        AppStart.await(() -> episode.binding.recyclerViewItems.getAdapter() != null);
        // The serie has two subtitle tracks, and the anime has one (see below).
        assertEquals(2, episode.binding.recyclerViewItems.getAdapter().getItemCount());
        closes(episode.binding.panelsButton, episode.binding.middleContainer, episode.binding.middleCloseButton);

        // The episodes panel of an episode played from the latest episodes: the info panel loads the serie's seasons,
        // the episodes button shows them with the season's episodes, and closes the panel again.
        EasyPlexMainPlayer fromLatest = latest();
        fromLatest.binding.infoButton.performClick();
        AppStart.await(() -> fromLatest.binding.spinnerSources.getAdapter() != null);
        fromLatest.binding.episodesButton.performClick();
        assertEquals(View.VISIBLE, fromLatest.binding.middleContainer.getVisibility());
        assertEquals(View.VISIBLE, fromLatest.binding.episodesLayout.getVisibility());
        assertEquals("Season 1", fromLatest.binding.spinnerSources.getSelectedItem().toString());
        // Laid out, the spinner reports its selection.
        fromLatest.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        fromLatest.getWindow().getDecorView().layout(0, 0, 480, 800);
        AppStart.await(() -> fromLatest.genresAdapter != null && fromLatest.genresAdapter.getItemCount() == 2);
        assertEquals("Season 1", fromLatest.binding.genreName.getText().toString());
        fromLatest.binding.episodesButton.performClick();
        assertEquals(View.GONE, fromLatest.binding.middleContainer.getVisibility());

        // An anime's info panel asks for the anime: the episodes panel lists its season and that season's episodes.
        Media sky = new AnimeRepository(main).apiService.getAnime("301").blockingFirst();
        AppStart.row(main, main.binding.rvAnimeEpisodes, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        pick(alert(), 0);
        AppStart.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        EasyPlexMainPlayer anime = open(shadowOf(main).getNextStartedActivity());
        anime.binding.infoButton.performClick();
        AppStart.await(() -> anime.binding.spinnerSources.getAdapter() != null);
        anime.binding.episodesButton.performClick();
        assertEquals(sky.getSeasons().get(0).getName(), anime.binding.spinnerSources.getSelectedItem().toString());
        anime.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        anime.getWindow().getDecorView().layout(0, 0, 480, 800);
        // The anime's first season has one episode, and a serie's first season has two (see
        // above).
        AppStart.await(() -> anime.genresAdapter != null && anime.genresAdapter.getItemCount() == 1);
        assertEquals("First Flight", anime.genresAdapter.items.get(0).getName());
        closes(anime.binding.subtitlesButton, anime.binding.subsSpeedContainer, anime.binding.subsSpeedCloseButton);
        AppStart.await(() -> anime.binding.recyclerViewItems.getAdapter() != null);
        assertEquals(1, anime.binding.recyclerViewItems.getAdapter().getItemCount());
    }

    private static void closes(View open, View panel, View close) {
        open.performClick();
        // The panel must be visible after its open button and gone after its close button.
        assertEquals(View.VISIBLE, panel.getVisibility());
        close.performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    // While the duration is not known, the time left reads zero as the position runs on.
    @Test
    public void remainingTimeWhileDurationUnknown() throws Exception {
        EasyPlexMainPlayer player = play("101");
        ShadowLooper.idleMainLooper(3500, java.util.concurrent.TimeUnit.MILLISECONDS);
        // After 3500 ms the position shows truncated as "00:03". No media was prepared, so the
        // duration is unknown and the time left reads "-00:00".
        assertEquals("00:03", player.binding.elapsedLabel.getText().toString());
        assertEquals("-00:00", player.binding.remainingLabel.getText().toString());
    }
}
