package app.utils;

import android.content.Context;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.ArrayList;
import java.util.List;

// The app's copy of the Cast queue (one for the app): its items, the playing item, and whether it is detached from the receiver's queue.
public class CastSessionManager {

    private static CastSessionManager instance;

    public final List<MediaQueueItem> items = new ArrayList<>();
    public MediaQueueItem currentItem;
    // True until the copy follows the receiver's queue.
    public boolean queueDetached = true;

    private CastSessionManager() {
    }

    public static synchronized CastSessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new CastSessionManager();
        }
        return instance;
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
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).b == itemId) {
                return i;
            }
        }
        return -1;
    }
}
