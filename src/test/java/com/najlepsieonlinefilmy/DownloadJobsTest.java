/*
 * Drives the app's download paths end to end under Robolectric, each test starting from the main
 * screen with a local server running and checking the system download service's shadow, the
 * download database and the downloads screen together. The helpers share one pattern: act on a
 * view, idle the main looper so posted work runs, then read state. Rows are found by waiting for
 * the adapter, laying out the window and scrolling, and lists are laid out before their children
 * are counted. The last test talks to the DAO directly, without the UI.
 */
package com.najlepsieonlinefilmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.najlepsieonlinefilmy.ui.base.BaseActivity;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.model.data.entity.DownloadPiece;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.model.data.entity.InfoAndPieces;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.DownloadInfoDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

import app.ui.actions.EpisodeDialogs;
import app.ui.actions.SettingsNavigationDialogs;
import app.ui.downloads.DownloadsFragment;
import downloadentries.PieceEntry;
import server.Server;

// The download jobs (the download choice and the download queue), each run from the app's start on the server stand-in.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadJobsTest {

    /**
     * Started before and stopped after every test, so each test gets its own server.
     */
    private Server server;
    /**
     * Set by each UI test; the helpers that read it must run after it is set.
     */
    private BaseActivity main;

    @Before
    public void startServer() {
        // Runs before any test reaches the main screen, since the episode rows load from it.
        server = AppStart.server();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // In the app, and cancelled: a latest episode's long press -> in-app download queued with the system and shown
    // on the downloads screen above the finished list; its menu's Cancel removes it from the system and the queue.
    @Test
    public void inAppDownloadIsQueuedAndCancelled() throws Exception {
        main = AppStart.toMain();
        // Read before the dialog is used, so the later asserts compare against the same list item
        // the row showed.
        LatestEpisodes episode = episode(main.binding.rvLatestEpisodes, 1);
        Dialog choice = choose(main.binding.rvLatestEpisodes, 1, R.id.download_in_app);
        // The returned dialog is the one that was tapped; a tap on the in-app choice dismisses it.
        assertFalse(choice.isShowing());
        ShadowDownloadManager system = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, system.getRequestCount());
        // The database row keeps the system's id in downloadId, which is how the queued request is
        // found next.
        DownloadInfo info = store().getAllInfos().get(0);
        ShadowDownloadManager.ShadowRequest request = shadowOf(system.getRequest(info.downloadId));
        assertEquals(episode.getLink(), request.getUri().toString());
        assertEquals(episode.getTitle(), request.getTitle().toString());
        // One piece for a plain in-app download.
        assertEquals(1, store().getPieces(info.id).size());

        DownloadsFragment downloads = downloads();
        List<View> queued = rows(downloads.queue);
        assertEquals(1, queued.size());
        assertEquals(episode.getTitle(), ((TextView) queued.get(0).findViewById(R.id.row_title)).getText().toString());
        // AppStart.show's output for "download-queue" must contain the title as well.
        assertTrue(AppStart.show(main, "download-queue").contains(episode.getTitle()));
        assertTrue(rows(downloads.list).isEmpty());
        // Opens the row's popup menu; the cancel item is then fired on that menu directly rather
        // than by a tap.
        queued.get(0).findViewById(R.id.row_action).performClick();
        downloads.queueAdapter.menu.getMenu().performIdentifierAction(R.id.action_cancel_download, 0);
        // Idles so the removal reaches the system service, the database and the queue list before
        // the asserts.
        ShadowLooper.idleMainLooper();
        assertEquals(0, system.getRequestCount());
        assertTrue(store().getAllInfos().isEmpty());
        assertTrue(store().getPieces(info.id).isEmpty());
        assertTrue(rows(downloads.queue).isEmpty());
    }

    // On the anime row, with pause and completion: the in-app download is named "<name> S<season> E<episode>"; asked
    // for while the battery is low it waits in the queue and goes to the system once power is back; when the system
    // reports it complete it leaves the queue and shows in the finished list under its name.
    @Test
    public void completedDownloadMovesToFinishedList() {
        main = AppStart.toMain();
        LatestEpisodes anime = episode(main.binding.rvAnimeEpisodes, 0);
        // The downloads screen is opened first so its downloadManager exists and can be checked
        // for the paused flag.
        DownloadsFragment screen = downloads();
        // Unplugged at 10% plus the low-battery event sets paused.
        power(0, Intent.ACTION_BATTERY_LOW);
        assertTrue(screen.downloadManager.paused);
        // Returns to the main screen so the anime row can be long-pressed again.
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        choose(main.binding.rvAnimeEpisodes, 0, R.id.download_in_app);
        ShadowDownloadManager system = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        // While paused nothing reaches the system, yet the database already holds one row: the job
        // waits locally.
        assertEquals(0, system.getRequestCount());
        assertEquals(1, store().getAllInfos().size());
        // Plugging in on AC with the power-connected event releases the queued job, giving one
        // system request.
        power(BatteryManager.BATTERY_PLUGGED_AC, Intent.ACTION_POWER_CONNECTED);
        assertEquals(1, system.getRequestCount());
        DownloadInfo info = store().getAllInfos().get(0);
        // For example name "Show", season 2, episode 5 gives "Show S2 E5"; the file path must end
        // with "/Show S2 E5".
        String name = anime.getName() + " S" + anime.getSeasonNumber() + " E" + anime.getEpisodeNumber();
        assertTrue(info.filePath.endsWith("/" + name));
        assertEquals(anime.getLink(), shadowOf(system.getRequest(info.downloadId)).getUri().toString());
        DownloadsFragment downloads = downloads();
        assertEquals(1, rows(downloads.queue).size());

        // Completion is matched by the download id taken from the stored row.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, info.downloadId));
        // Polls until the finished list shows one row, because the move happens after the
        // broadcast is handled.
        AppStart.await(() -> rows(downloads.list).size() == 1);
        assertTrue(rows(downloads.queue).isEmpty());
        assertTrue(store().getAllInfos().isEmpty());
        assertEquals(name, ((TextView) rows(downloads.list).get(0).findViewById(R.id.row_title)).getText().toString());
    }

    // The external downloaders: ADM (installed) gets the episode's link and name; 1DM (not installed) opens its store page.
    @Test
    public void externalDownloadersOrTheirStorePage() {
        main = AppStart.toMain();
        LatestEpisodes anime = episode(main.binding.rvAnimeEpisodes, 0);
        // With activity checking on, starting an intent that no activity resolves fails, so only
        // registered intents can start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Registered for the exact intent the app should send: view action, the episode link and
        // the downloader's package.
        install(new Intent(Intent.ACTION_VIEW, Uri.parse(anime.getLink())).setPackage("com.dv.adm"), "com.dv.adm");
        // Only the store page is made resolvable for the second downloader; its own package is
        // never registered.
        install(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=idm.internet.download.manager")), "com.android.vending");

        choose(main.binding.rvAnimeEpisodes, 0, R.id.download_external);
        Intent adm = shadowOf(main).getNextStartedActivity();
        assertEquals("com.dv.adm", adm.getPackage());
        assertEquals(anime.getLink(), adm.getDataString());
        assertEquals(anime.getName() + " S" + anime.getSeasonNumber() + " E" + anime.getEpisodeNumber(), adm.getStringExtra("title"));

        choose(main.binding.rvAnimeEpisodes, 0, R.id.download_alternative);
        assertEquals("market://details?id=idm.internet.download.manager", shadowOf(main).getNextStartedActivity().getDataString());
        // Each choice started exactly one activity; nothing else is left in the queue.
        assertNull(shadowOf(main).getNextStartedActivity());
        // External choices write nothing to the download database.
        assertTrue(store().getAllInfos().isEmpty());
    }

    // DownloadStore's write order: extra entries only when given, an update keeps the info and its pieces once and
    // drops the entries under its id, a restore replaces the row with the same path.
    @Test
    public void downloadStoreWriteOrder() {
        DownloadInfoDao store = store();
        DownloadInfo info = info("/d/a.mp4", 0, 1);
        // Saving with no extra entries leaves none under the id.
        store.saveDownloadWithPieces(info, Collections.emptyList());
        assertTrue(store.getItemsById(info.id).isEmpty());
        PieceEntry entry = new PieceEntry();
        entry.infoId = info.id;
        // The same info saved a second time, now with one entry.
        store.saveDownloadWithPieces(info, Collections.singletonList(entry));
        assertEquals(1, store.getItemsById(info.id).size());

        info.downloadId = 9;
        store.updateDownload(info);
        assertEquals(9, store.getInfoById(info.id).downloadId);
        // Two pieces, not four: the double save and the update keep each piece once.
        assertEquals(2, store.getPieces(info.id).size());
        assertTrue(store.getItemsById(info.id).isEmpty());
        // The flow's first emission also holds one info carrying both pieces.
        List<InfoAndPieces> all = store.flowAllInfos().blockingGet();
        assertEquals(1, all.size());
        assertEquals(2, all.get(0).pieces.size());

        // Same path as the first info but a new random id and a single piece at index 0.
        DownloadInfo restored = info("/d/a.mp4", 0);
        store.restoreDownload(restored, Collections.singletonList(entry));
        // The old row is gone by id, so the restore replaced it rather than adding a second row.
        assertNull(store.getInfoById(info.id));
        assertEquals(Collections.singletonList(restored.id), ids(store.getAllInfos()));
        assertEquals(1, store.getPieces(restored.id).size());
    }

    // Long-presses the row, taps the choice and returns the choice dialog.
    private Dialog choose(RecyclerView rv, int position, int choice) {
        // The long press opens the choice dialog; idling lets it show before it is fetched.
        row(rv, position).performLongClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The choice is a view id inside the dialog; the second idle lets its action run and the
        // dialog close.
        dialog.findViewById(choice).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    // The row's latest episode, once the row is shown.
    private LatestEpisodes episode(RecyclerView rv, int position) {
        // Waits for and binds the row so the adapter's items are loaded before indexing.
        row(rv, position);
        // The two rows use different adapters; any other adapter type throws on the cast.
        return rv.getAdapter() instanceof EpisodeDialogs ? ((EpisodeDialogs) rv.getAdapter()).items.get(position)
                : ((SettingsNavigationDialogs) rv.getAdapter()).items.get(position);
    }

    // The battery at 10%, plugged or not, then the power event.
    private void power(int plugged, String event) {
        // Level 10 of scale 100 is 10%; sent sticky so code reading the battery state later still
        // sees it, then the event follows.
        main.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        main.sendBroadcast(new Intent(event));
        ShadowLooper.idleMainLooper();
    }

    private DownloadsFragment downloads() {
        // Opens the downloads screen from the toolbar; idling commits the fragment change before
        // the lookup.
        main.binding.toolbar.getMenu().performIdentifierAction(R.id.menu_downloads, 0);
        ShadowLooper.idleMainLooper();
        return (DownloadsFragment) main.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    private static DownloadInfoDao store() {
        // Fetched on every call, so each assert reads current database state.
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).downloadInfoDao();
    }

    private static DownloadInfo info(String path, int... pieces) {
        DownloadInfo info = new DownloadInfo();
        // A random id per call, so two infos with one path still differ, as the restore check
        // relies on.
        info.id = UUID.randomUUID();
        info.filePath = path;
        info.pieces = new ArrayList<>();
        // One piece per given index, each tied to the info's id; no indices gives an empty list.
        for (int index : pieces) {
            DownloadPiece piece = new DownloadPiece();
            piece.infoId = info.id;
            piece.index = index;
            info.pieces.add(piece);
        }
        return info;
    }

    private static List<UUID> ids(List<DownloadInfo> infos) {
        List<UUID> ids = new ArrayList<>();
        // Keeps the list's order, so a one-element comparison checks both content and count.
        infos.forEach(i -> ids.add(i.id));
        return ids;
    }

    // Lets the package manager resolve the intent to an activity of the package.
    private static void install(Intent intent, String packageName) {
        // The activity name is only needed to make a complete resolve entry.
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = packageName;
        resolve.activityInfo.name = packageName + ".Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, resolve);
    }

    private View row(RecyclerView rv, int position) {
        // Waits until the adapter has an item at position; a list that never grows that long fails
        // here.
        AppStart.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        // Laid out once so the list has a size before scrolling, then again so the scrolled row is
        // bound.
        lay(main.getWindow().getDecorView());
        rv.scrollToPosition(position);
        lay(main.getWindow().getDecorView());
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // A position that was never laid out has no holder.
        assertNotNull(holder);
        return holder.itemView;
    }

    private static void lay(View view) {
        // Exact 1080 by 1920 gives the window a fixed phone-sized frame.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static List<View> rows(RecyclerView list) {
        // Fixed width of 480 with unbounded height, so the layout is not cut to a screen's height.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        // Only attached children are counted, so the measure and layout above must come first.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
