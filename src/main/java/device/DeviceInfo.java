package device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

// The device's network state, read once when built: the connection type and the time it was read.
public class DeviceInfo {

    private final String connectivity;
    private final long at;

    public DeviceInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The manager can be null; with no active network the info is null, and both give "none".
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // "wifi" or "mobile" while connected, "none" otherwise.
        this.connectivity = info != null && info.isConnected() ? info.getTypeName().toLowerCase(Locale.US) : "none";
        // Wall-clock milliseconds; neither value updates after this.
        this.at = System.currentTimeMillis();
    }

    public String getConnectivity() {
        return connectivity;
    }

    public long getAt() {
        return at;
    }
}
