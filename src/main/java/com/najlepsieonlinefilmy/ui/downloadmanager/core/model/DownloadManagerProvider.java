package com.najlepsieonlinefilmy.ui.downloadmanager.core.model;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;

import com.najlepsieonlinefilmy.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;

import app.receiver.PowerEventReceiver;
import downloadentries.DownloadEntry;
import downloadmanager.DownloadStore;

import java.io.File;

// The app's download manager (one for the app): told of power and battery changes, it keeps downloads paused while the battery is low and not charging
// (a download asked for meanwhile waits in the queue and goes to the system when power is back);
// told by the system that a download is complete, it moves it from the queue to the finished downloads.
public class DownloadManagerProvider {

    /**
     * One per application context. getInstance replaces it when that context changes.
     */
    private static DownloadManagerProvider instance;

    private final Context context;
    // True while downloads wait for power.
    public boolean paused;

    private DownloadManagerProvider(Context context) {
        this.context = context;
        IntentFilter power = new IntentFilter();
        for (String action : new String[] {Intent.ACTION_BATTERY_OKAY, Intent.ACTION_BATTERY_LOW, Intent.ACTION_BATTERY_CHANGED,
                Intent.ACTION_POWER_CONNECTED, Intent.ACTION_POWER_DISCONNECTED}) {
            power.addAction(action);
        }
        // Both receivers are registered on the application context, so they last as long as it
        // does.
        context.registerReceiver(new PowerEventReceiver(PowerEventReceiver.DEFAULT_MODE), power);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onDownloadComplete(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public static synchronized DownloadManagerProvider getInstance(Context context) {
        // A new application (a new process, or a new test) gets its own.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DownloadManagerProvider(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Reads the battery's state again; low and not charging pauses the downloads, anything else lets them run, the
     * waiting ones first.
     */
    public void onPowerEvent() {
        // A null receiver only returns the last sticky battery broadcast. Nothing gets registered.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            // With no battery state known, downloads run.
            paused = false;
        } else {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            int plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            // Integer percent: 31 of 200 gives 15 and counts as low, 32 of 200 gives 16 and does
            // not. A missing level or scale never counts as low.
            boolean low = level >= 0 && scale > 0 && level * 100 / scale <= 15;
            // Any plug source keeps downloads running, even on a low battery.
            paused = low && plugged == 0;
        }
        if (!paused) {
            DownloadStore queue = AppDatabase.getInstance(context).downloadInfoDao();
            for (DownloadInfo info : queue.getAllInfos()) {
                // Only waiting downloads are handed on. Ones that already have a system id are
                // left alone.
                if (info.downloadId == DownloadInfo.WAITING) {
                    info.downloadId = enqueue(info);
                    // The stored system id is what onDownloadComplete matches on.
                    queue.updateInfo(info);
                }
            }
        }
    }

    /**
     * Queues the download: it goes to the system now, or waits in the queue while the downloads are paused.
     */
    public void queue(DownloadInfo info) {
        // The id is set before saving, so the stored row holds either WAITING or the system id.
        info.downloadId = paused ? DownloadInfo.WAITING : enqueue(info);
        AppDatabase.getInstance(context).downloadInfoDao().saveDownload(info);
    }

    // Hands the download to the system's download manager, into the public Downloads folder under its file's name; its
    // system id.
    private long enqueue(DownloadInfo info) {
        // Only the file name of filePath is used. The system saves into the public Downloads
        // folder under that name.
        String title = new File(info.filePath).getName();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.url));
        request.setTitle(title);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);
        return ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /**
     * The queued download with this system id leaves the queue and is recorded as finished, under its name and file.
     */
    public void onDownloadComplete(long downloadId) {
        AppDatabase database = AppDatabase.getInstance(context);
        DownloadStore queue = database.downloadInfoDao();
        for (DownloadInfo info : queue.getAllInfos()) {
            // A completion id that matches no queued download changes nothing. Each match becomes
            // an entry keyed by the system id as text.
            if (info.downloadId == downloadId) {
                queue.deleteInfo(info);
                queue.deleteById(info.id);
                DownloadEntry entry = new DownloadEntry();
                entry.id = String.valueOf(downloadId);
                entry.name = new File(info.filePath).getName();
                entry.filePath = info.filePath;
                database.downloadDao().insert(entry);
            }
        }
    }
}
