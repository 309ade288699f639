package app.cast;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

// Builds the item arrays sent to the Cast receiver's queue.
public final class QueueItemFactory {

    /**
     * Static helpers only; no instances.
     */
    private QueueItemFactory() {
    }

    /**
     * The items followed by the new one, as one array to load.
     */
    public static MediaQueueItem[] rebuildWithItem(List<MediaQueueItem> items, MediaQueueItem item) {
        // Order is kept and the new item goes last. For example, 3 items give an array of 4 with
        // the new item at index 3.
        MediaQueueItem[] all = new MediaQueueItem[items.size() + 1];
        for (int i = 0; i < items.size(); i++) {
            all[i] = items.get(i);
        }
        all[items.size()] = item;
        return all;
    }
}
