package app.utils;

import android.content.Context;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.List;

// The app's copy of the Cast queue (one for the app): its items, the playing item, and whether it is detached from the receiver's queue.
public class CastSessionManager {

    private static CastSessionManager instance;

    public final List<MediaQueueItem> items = new ArrayList<>();
    public MediaQueueItem currentItem;
    // True until the copy follows the receiver's queue.
    public boolean queueDetached = true;
    // The client of the connected session whose queue the copy follows.
    private RemoteMediaClient client;

    private final RemoteMediaClient.Callback queueCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onQueueStatusUpdated() {
            syncWithRemoteQueue();
        }
    };

    private CastSessionManager() {
    }

    /**
     * Every call re-checks the current session, so the returned copy matches the receiver as of
     * that call.
     */
    public static synchronized CastSessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new CastSessionManager();
        }
        instance.follow(context);
        return instance;
    }

    // Follows the queue of the connected session's receiver; with no session the copy is emptied and detached.
    private void follow(Context context) {
        CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        RemoteMediaClient current = session != null && session.isConnected() ? session.getRemoteMediaClient() : null;
        // The callback is registered only when the client changes, so repeated calls with the same
        // session do not add it twice.
        if (current != client) {
            client = current;
            if (client != null) {
                client.registerCallback(queueCallback);
            }
        }
        syncWithRemoteQueue();
    }

    /**
     * Rebuilds the copy from scratch. With no client it ends empty, with no current item, and
     * detached.
     */
    private void syncWithRemoteQueue() {
        items.clear();
        currentItem = null;
        queueDetached = client == null;
        if (client != null) {
            MediaStatus status = client.getMediaStatus();
            items.addAll(status.getQueueItems());
            currentItem = status.getQueueItemById(status.getCurrentItemId());
        }
    }

    public int getCount() {
        return items.size();
    }

    public MediaQueueItem getItem(int position) {
        return items.get(position);
    }

    /**
     * The position of the item with this id, or -1.
     */
    public int getPositionByItemId(int itemId) {
        // Compares each item's b with itemId. The first match wins, and -1 comes back when none
        // matches or the copy is empty.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).b == itemId) {
                return i;
            }
        }
        return -1;
    }
}
