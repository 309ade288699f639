package com.najlepsieonlinefilmy.ui.downloadmanager.core.model;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.receiver.PowerEventReceiver;

// The app's download manager (one for the app): told of power and battery changes, it keeps downloads paused while the battery is low and not charging.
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
    }

    public static synchronized DownloadManagerProvider getInstance(Context context) {
        if (instance == null) {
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
}
