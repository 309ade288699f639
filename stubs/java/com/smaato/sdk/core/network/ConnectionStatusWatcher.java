// Stand-in for Smaato's ConnectionStatusWatcher: tells its Callback when the connection state changes.
package com.smaato.sdk.core.network;

public class ConnectionStatusWatcher {

    public interface Callback {
        void onConnectionStateChanged();
    }
}
