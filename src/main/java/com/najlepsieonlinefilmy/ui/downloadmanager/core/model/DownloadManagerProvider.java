package com.najlepsieonlinefilmy.ui.downloadmanager.core.model;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.najlepsieonlinefilmy.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;

import app.receiver.PowerEventReceiver;
import downloadentries.DownloadEntry;
import downloadmanager.DownloadStore;

// The app's download manager (one for the app): told of power and battery changes, it keeps downloads paused while the battery is low and not charging;
// told by the system that a download is complete, it moves it from the queue to the finished downloads.
public class DownloadManagerProvider {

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
     * Reads the battery's state again; low and not charging pauses the downloads, anything else lets them run.
     */
    public void onPowerEvent() {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            paused = false;
            return;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        int plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        boolean low = level >= 0 && scale > 0 && level * 100 / scale <= 15;
        paused = low && plugged == 0;
    }

    /**
     * The queued download with this system id leaves the queue and is recorded as finished.
     */
    public void onDownloadComplete(long downloadId) {
        AppDatabase database = AppDatabase.getInstance(context);
        DownloadStore queue = database.downloadInfoDao();
        for (DownloadInfo info : queue.getAllInfos()) {
            if (info.downloadId == downloadId) {
                queue.deleteInfo(info);
                queue.deleteById(info.id);
                DownloadEntry entry = new DownloadEntry();
                entry.id = String.valueOf(downloadId);
                database.downloadDao().insert(entry);
            }
        }
    }
}
