// Stand-in for the Cast framework's CastSession: the Session type the SessionManager hands out for Cast devices.
package com.google.android.gms.cast.framework;

public class CastSession extends Session {

    private final com.google.android.gms.cast.framework.media.RemoteMediaClient remoteMediaClient =
            new com.google.android.gms.cast.framework.media.RemoteMediaClient();

    public CastSession() {
    }

    /** The client that loads and queues media on this session's receiver. */
    public com.google.android.gms.cast.framework.media.RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }
}
