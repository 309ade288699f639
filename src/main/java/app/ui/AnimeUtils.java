// Static helpers shared by the screens: formatting, sizes, device id, image loading and handing
// a stream to an external player, the device's player, a downloader or the app's own player.
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.najlepsieonlinefilmy.ui.animes.AnimeAdapterHolder;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.najlepsieonlinefilmy.ui.animes.AnimeSourceHolder;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.model.DownloadManagerProvider;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.model.data.entity.DownloadPiece;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.ads.dialog.AdChooserClickListener;
import app.episodes.EpisodeItem;
import app.media.AdCallbackHolder;
import episodes.ItemListResult;
import extractor.AdCallbackOwner;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.settings.UserSettings;
import resolver.LinkResolver;
import resources.ResourceState;
import responses.MediaResponse;
import stream.MediaSourceBuilder;

public class AnimeUtils {

    // Read by the ad dispatchers as a class-initialisation marker.
    public static final int CLASS_INIT = 0;

    private static final String VLC_PACKAGE = "org.videolan.vlc";
    private static final String MX_PACKAGE = "com.mxtech.videoplayer.ad";
    private static final String WEB_CAST_PACKAGE = "com.instantbits.cast.webvideo";
    private static final String ADM_PACKAGE = "com.dv.adm";
    private static final String IDM_PACKAGE = "idm.internet.download.manager";

    /**
     * Converts dp to pixels for the screen of the context, rounding to the nearest pixel.
     */
    public static int getSpacing(Context context, int dp) {
        // For example, 8 dp at density 2.75 is 22 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Formats milliseconds as H:MM:SS, or MM:SS under an hour; a remaining time gets a leading
     * "-". A negative input (duration not known yet) counts as 0.
     */
    public static String formatTime(long millis, boolean remaining) {
        // For example, 3725000 ms is 3725 s, shown as "1:02:05"; 65000 ms shows as "01:05", or
        // "-01:05" when remaining.
        long totalSeconds = Math.max(millis, 0L) / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = (totalSeconds % 3600L) / 60L;
        long seconds = totalSeconds % 60L;
        // Locale.US keeps the digits Western whatever the device language.
        String text = hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
        return remaining ? "-" + text : text;
    }

    /**
     * Shortens a count: 950 stays "950", 1500 becomes "1.5K", 2300000 becomes "2.3M".
     */
    public static String formatCount(int count) {
        // Negative counts are below 1000 too and print as plain digits.
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 1000000) {
            // Locale.US keeps the decimal point a dot on every device.
            return String.format(Locale.US, "%.1fK", count / 1000.0);
        }
        return String.format(Locale.US, "%.1fM", count / 1000000.0);
    }

    /**
     * Formats a byte count with the largest fitting unit, for example 1536 as "1.5 KB".
     */
    public static String stringify(long bytes) {
        // Negative counts also land here and print as whole bytes.
        if (bytes < 1024L) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        // unit starts at -1 because the loop runs at least once, so the first division lands on
        // KB; it stops at TB, so larger sizes show as many TB. For example, 5242880 divides twice
        // to "5.0 MB".
        while (value >= 1024.0 && unit < units.length - 1) {
            value /= 1024.0;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    /**
     * The device's Android id, which resumes saved on this device carry.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The current profile's id as text, the form a Resume stores it in.
     */
    public static String getProfileId(Object profile) {
        // A null profile gives the text "null".
        return String.valueOf(profile);
    }

    /**
     * The file path behind a uri: the _data column for a content uri, the path otherwise; null
     * when a content uri has no such column.
     */
    public static String getFilePath(Context context, Uri uri) {
        // Only "content" uris are queried; a file uri, or one with no scheme, returns its path
        // part.
        if ("content".equals(uri.getScheme())) {
            // try-with-resources closes the cursor on every return and skips the close when the
            // query gives null.
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // getColumnIndex gives -1 when the provider returns no _data column.
                    return column >= 0 ? cursor.getString(column) : null;
                }
                return null;
            }
        }
        return uri.getPath();
    }

    /**
     * Hides the status and navigation bars after delayMillis; sticky keeps them hidden after the
     * user swipes them in.
     */
    public static void hideSystemUi(Activity activity, boolean sticky, int delayMillis) {
        final View decorView = activity.getWindow().getDecorView();
        // The layout flags keep the content laid out as if the bars were hidden, so it does not
        // jump when they hide or show.
        final int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | (sticky ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_IMMERSIVE);
        // Runs on the view's UI thread after the delay; an earlier call's pending post is not
        // cancelled, so the last one to run wins.
        decorView.postDelayed(() -> decorView.setSystemUiVisibility(flags), delayMillis);
    }

    /**
     * Makes the toolbar the activity's action bar without its own title; the screen shows the
     * title in its own view. The app bar holds the toolbar and needs nothing more here.
     */
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, View appBar) {
        activity.setSupportActionBar(toolbar);
        // getSupportActionBar can be null, so the title is hidden only when there is a bar.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Loads an image url into the view, centre-cropped, with a cross-fade.
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        // asBitmap is needed for the bitmap cross-fade; RESOURCE caches the cropped bitmap rather
        // than the downloaded original, and Glide.with ties the load to the context's lifecycle.
        Glide.with(context).asBitmap().load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Shows the Unity interstitial placement when Unity reports an ad ready.
     */
    public static void loadUnityInterstitial(Activity activity, String gameId, String placementId,
                                             boolean ready, UserSettings settings) {
        if (ready) {
            // No listener is passed, so the show's outcome is not reported back here.
            UnityAds.show(activity, placementId, null);
        }
    }

    // VLC

    public static void open(Context context, String url, Media media, MediaResponse response) {
        // The headers come from the link's response; the other VLC launches take them from the
        // settings.
        startExternalPlayer(context, url, media.getTitle(), VLC_PACKAGE, response);
    }

    public static void openEpisodeStream(Context context, String url, EpisodeItem episode, UserSettings settings) {
        startExternalPlayer(context, url, episode.getName(), VLC_PACKAGE, settings);
    }

    public static void playInExternalPlayer(Context context, String url, EpisodeItem episode, UserSettings settings) {
        startExternalPlayer(context, url, episode.getName(), VLC_PACKAGE, settings);
    }

    public static void playWithVlc(Context context, String url, LatestEpisodes episode, UserSettings settings) {
        startExternalPlayer(context, url, episode.getTitle(), VLC_PACKAGE, settings);
    }

    public static void startVlcPlayer(Context context, String url, Media media, UserSettings settings) {
        startExternalPlayer(context, url, media.getTitle(), VLC_PACKAGE, settings);
    }

    public static void openUrl(Context context, String url, boolean external, EpisodeItem episode, UserSettings settings) {
        startExternalPlayer(context, url, episode.getName(), VLC_PACKAGE, settings);
    }

    // MX Player

    public static void openMedia(Context context, String url, Media media, UserSettings settings) {
        startExternalPlayer(context, url, media.getTitle(), MX_PACKAGE, settings);
    }

    public static void openEpisodeStreamAlternate(Context context, String url, EpisodeItem episode, UserSettings settings) {
        startExternalPlayer(context, url, episode.getName(), MX_PACKAGE, settings);
    }

    public static void playInAlternatePlayer(Context context, String url, EpisodeItem episode, UserSettings settings) {
        startExternalPlayer(context, url, episode.getName(), MX_PACKAGE, settings);
    }

    public static void playWithMxPlayer(Context context, String url, LatestEpisodes episode, UserSettings settings) {
        startExternalPlayer(context, url, episode.getTitle(), MX_PACKAGE, settings);
    }

    /**
     * Despite its name, this overload sends the stream to MX Player.
     */
    public static void startExternalPlayer(Context context, String url, Media media, UserSettings settings) {
        startExternalPlayer(context, url, media.getTitle(), MX_PACKAGE, settings);
    }

    public static void openUrlAlternate(Context context, String url, boolean external, EpisodeItem episode, UserSettings settings) {
        startExternalPlayer(context, url, episode.getName(), MX_PACKAGE, settings);
    }

    // Web Video Cast

    public static void openMediaFromDialog(Context context, String url, Media media, UserSettings settings) {
        startExternalPlayer(context, url, media.getTitle(), WEB_CAST_PACKAGE, settings);
    }

    public static void openEpisodeStreamFallback(Context context, String url, EpisodeItem episode, UserSettings settings) {
        startExternalPlayer(context, url, episode.getName(), WEB_CAST_PACKAGE, settings);
    }

    public static void playInWebPlayer(Context context, String url, EpisodeItem episode, UserSettings settings) {
        startExternalPlayer(context, url, episode.getName(), WEB_CAST_PACKAGE, settings);
    }

    public static void playWithWebCast(Context context, String url, LatestEpisodes episode, UserSettings settings) {
        startExternalPlayer(context, url, episode.getTitle(), WEB_CAST_PACKAGE, settings);
    }

    // The device's own video player or browser

    /**
     * Plays the stream in whichever installed app handles video.
     */
    public static void startLocalPlayer(Context context, String url, Media media, MediaResponse stream) {
        // A null package shows the system chooser; the link's headers still go with the intent.
        startExternalPlayer(context, url, media.getTitle(), null, stream);
    }

    /**
     * Opens the link in whichever installed app handles it.
     */
    public static void openLink(Context context, String url, boolean newTask, Activity activity, UserSettings settings) {
        // The intent is started from the activity, not the context.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (newTask) {
            // Needed only when the activity given cannot host a new activity in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    // Downloads

    /**
     * Queues the episode's link with the system download manager, into the public Downloads
     * folder under the title.
     */
    public static void startDownload(Context context, String title, LatestEpisodes episode, UserSettings settings) {
        // The downloads screen queues the download, in one piece, until the app's download
        // manager hears it is complete; it goes to the system at once, or when power is back.
        DownloadInfo info = new DownloadInfo();
        // A random id ties the single piece to its download.
        info.id = UUID.randomUUID();
        // The title is the file name as given, with no extension added.
        info.filePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), title).getPath();
        info.url = episode.getLink();
        DownloadPiece piece = new DownloadPiece();
        piece.infoId = info.id;
        info.pieces = Collections.singletonList(piece);
        DownloadManagerProvider.getInstance(context).queue(info);
    }

    /**
     * Hands the episode's link to Advanced Download Manager.
     */
    public static void startExternalDownload(Context context, String title, LatestEpisodes episode, UserSettings settings) {
        // Missing app leads to its store page, through startPackage.
        startPackage(context, new Intent(Intent.ACTION_VIEW, Uri.parse(episode.getLink())).putExtra("title", title), ADM_PACKAGE);
    }

    /**
     * Hands the episode's link to 1DM.
     */
    public static void startAlternativeDownload(Context context, String title, LatestEpisodes episode, UserSettings settings) {
        startPackage(context, new Intent(Intent.ACTION_VIEW, Uri.parse(episode.getLink())).putExtra("title", title), IDM_PACKAGE);
    }

    // The app's own player

    public static void startPlayer(Context context, Media media, String url) {
        // No server is known here, so the model carries none.
        startAppPlayer(context, media, url, null);
    }

    public static void startMediaStream(Context context, String url, Media media, MediaResponse response) {
        startAppPlayer(context, media, url, response.getServer());
    }

    public static void playStream(Context context, String url, Media media, MediaResponse response) {
        startAppPlayer(context, media, url, response.getServer());
    }

    /**
     * Plays the anime's first episode: its episodes are fetched and its sources offered; the one
     * picked goes on through AdChooserClickListener 5 (startAnimeStream). An anime with none shows
     * the no-stream dialog.
     */
    public static void startStreaming(AnimeDetailsActivity activity, String title, String favoriteId, String resumeId, UserSettings settings, String animeId) {
        // A title the server sends without an anime id is the anime itself.
        activity.animeRepository.apiService.getAnimeSeasons(Integer.parseInt(animeId != null ? animeId : activity.animes.getId()), settings.getSettings().apiKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    // Nothing can play when no items come back or the first has no videos; the
                    // no-stream dialog shows instead.
                    if (state.getItems() == null || state.getItems().isEmpty() || state.getItems().get(0).getVideos().isEmpty()) {
                        ConnectionDialogs.showNoStreamDialog(activity);
                        return;
                    }
                    // The anime with its seasons, whose first episode's sources AdChooserClickListener 5 reads.
                    Media anime = state.getMediaList().get(0);
                    // Only the first episode of the first season is offered.
                    List<ItemListResult> videos = anime.getSeasons().get(0).getEpisodes().get(0).getVideos();
                    // Entries are server names in video order, so the index picked is the video's
                    // index.
                    CharSequence[] servers = new CharSequence[videos.size()];
                    for (int i = 0; i < videos.size(); i++) {
                        servers[i] = videos.get(i).getServer();
                    }
                    AdCallbackHolder holder = new AdCallbackHolder(new AnimeDetailsActivity.ResumeCallback(activity));
                    new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme)
                            .setTitle(R.string.episode_select_server)
                            .setCancelable(true)
                            .setItems(servers, (dialog, which) -> new AdChooserClickListener(holder, anime, which, (Dialog) dialog).onClick(null))
                            .show();
                }, e -> ConnectionDialogs.showError(activity));
    }

    /**
     * The anime's source picked: the link's qualities are fetched, through the extractor for a link
     * marked to resolve (AnimeAdapterHolder), else through the resolver (AnimeSourceHolder); the
     * quality picked (MediaChoiceClickListener 0 or 1), or the only one, plays the episode as an anime.
     */
    public static void startAnimeStream(AnimeDetailsActivity activity, String url, EpisodeItem episode, UserSettings settings) {
        // A one-episode list, so the player sees this episode alone.
        ResourceState state = new ResourceState();
        state.setEpisodes(Collections.singletonList(episode));
        // The details screen must have been started with the title under "movie", as openDetails
        // does.
        Media media = (Media) activity.getIntent().getSerializableExtra("movie");
        AnimeDetailsActivity.ResumeCallback owner = new AnimeDetailsActivity.ResumeCallback(activity);
        // The entry the player sheet's external players take the title and poster from, and the app's player the episode.
        History entry = new History();
        entry.id = media.getId();
        entry.title = media.getTitle();
        entry.posterPath = media.getPosterPath();
        entry.episodeName = episode.getName();
        entry.episodeId = String.valueOf(episode.getId());
        boolean extract = false;
        for (ItemListResult video : episode.getVideos()) {
            // The url is extracted when any of the episode's videos has this link and a
            // needs-resolve value of 1; a url matching none goes to the resolver.
            extract |= url.equals(video.getLink()) && video.getNeedsResolve() == 1;
        }
        if (extract) {
            AdCallbackOwner extractor = new AdCallbackOwner(activity);
            extractor.listener = new AnimeAdapterHolder(owner, entry, state, media);
            extractor.load(url);
        } else {
            LinkResolver resolver = new LinkResolver(activity);
            resolver.callback = new AnimeSourceHolder(owner, entry, state, media);
            resolver.resolve(url);
        }
    }

    /**
     * Plays one episode's link; the player model carries the episode's id, name and still, under the id of the
     * serie the episode's own record names (the id the player's Info, history and resume ask by).
     */
    public static void startStream(Context context, String url, EpisodeItem episode, UserSettings settings) {
        new repository.AnimeRepository(context).apiService.getEpisodeStreams(String.valueOf(episode.getId()), settings.getSettings().apiKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    // An empty list throws here; RxJava hands that to the error consumer, so the
                    // error dialog shows.
                    String serieId = state.getMediaList().get(0).getId();
                    Intent intent = new Intent(context, EasyPlexMainPlayer.class);
                    // Type "1" marks an episode (films use "0"); the serie id fills both the id
                    // and the serie id, and no subtitles are set.
                    intent.putExtra("easyplex_media_key", MediaSourceBuilder.build(serieId, null, null, "1", episode.getName(), url, episode.getStillPath(), null, episode.getEpisodeNumber(), null, episode.getId(), serieId, episode.getName(), null, null, null, null, null, null, null, episode.getStillPath(), null, null, null, episode.getName(), null));
                    context.startActivity(intent);
                }, e -> ConnectionDialogs.showError(context));
    }

    /**
     * Starts the app's player with a model built from the media and the chosen link, and the
     * media itself under "movie", as the player reads them.
     */
    private static void startAppPlayer(Context context, Media media, String url, String server) {
        Intent intent = new Intent(context, EasyPlexMainPlayer.class);
        // Type "0" marks a film; the poster path fills both poster fields and the title both the
        // title and media name.
        intent.putExtra("easyplex_media_key", MediaSourceBuilder.build(media.getId(), null, server, "0", media.getTitle(), url, media.getPosterPath(), media.getSubtitleUrl(), null, null, null, null, null, null, null, null, media.getPremium(), null, null, media.getBackdropPath(), media.getPosterPath(), null, null, media.getGenre(), media.getTitle(), media.getVoteAverage()));
        intent.putExtra("movie", media);
        context.startActivity(intent);
    }

    // The headers the settings give for streams (their Referer and User-Agent), as the player's own path sends them.
    private static void startExternalPlayer(Context context, String url, String title, String packageName, UserSettings settings) {
        // Both reads return the same parsed settings while the stored text is unchanged.
        startExternalPlayer(context, url, title, packageName, settings.getSettings().getReferer(), settings.getSettings().getUserAgent());
    }

    // The headers the link itself carries.
    private static void startExternalPlayer(Context context, String url, String title, String packageName, MediaResponse link) {
        // The link's header value is sent as the Referer.
        startExternalPlayer(context, url, title, packageName, link.getHeader(), link.getUserAgent());
    }

    /**
     * Opens the url as video in the given package, or in any video app when the package is null, with the Referer and
     * User-Agent headers under both the platform's HTTP headers extra and "headers".
     */
    private static void startExternalPlayer(Context context, String url, String title, String packageName, String referer, String userAgent) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.putExtra("title", title);
        Bundle headers = new Bundle();
        headers.putString("Referer", referer);
        headers.putString("User-Agent", userAgent);
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        intent.putExtra("secure_uri", true);
        if (packageName == null) {
            // The chooser is titled with the stream's title.
            context.startActivity(Intent.createChooser(intent, title));
            return;
        }
        startPackage(context, intent, packageName);
    }

    /**
     * Sends the intent to the package; when it is not installed, opens its store page instead.
     */
    private static void startPackage(Context context, Intent intent, String packageName) {
        // Limits the intent to that package, so a missing app throws ActivityNotFoundException.
        intent.setPackage(packageName);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The store page gets a fresh intent; the stream and its headers are not passed on.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
    }
}
