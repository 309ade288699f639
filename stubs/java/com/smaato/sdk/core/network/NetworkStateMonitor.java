// Stand-in for Smaato's NetworkStateMonitor: c(monitor) re-reads from the system whether a network is
// connected.
package com.smaato.sdk.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStateMonitor {
    private final Context context;
    private boolean connected;

    public NetworkStateMonitor(Context context) {
        this.context = context;
    }

    public static void c(NetworkStateMonitor monitor) {
        ConnectivityManager manager = (ConnectivityManager) monitor.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        monitor.connected = info != null && info.isConnected();
    }
}
