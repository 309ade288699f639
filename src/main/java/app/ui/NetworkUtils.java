/*
 * Reports whether the active network lacks Wi-Fi transport. A missing connectivity service or
 * missing capabilities also counts as not on Wi-Fi, so callers get true whenever the state is
 * unknown.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class NetworkUtils {

    // Determines if device is not connected to WiFi
    @SuppressLint("WrongConstant")
    public static boolean isNotOnWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return true;
        Network activeNetwork = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        // No active network means not on WiFi
        if (capabilities == null) return true;
        // A network with both Wi-Fi and another transport counts as Wi-Fi, giving false.
        return !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
