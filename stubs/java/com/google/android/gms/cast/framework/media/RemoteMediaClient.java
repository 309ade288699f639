// Stand-in for the Cast framework's RemoteMediaClient: the queue commands (load, insert, append) kept in memory, item ids assigned in order;
// getMediaStatus reports the queue and its current item back, and registered callbacks hear each queue change.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {

    private final List<MediaQueueItem> queue = new ArrayList<>();
    private int nextItemId = 1;
    private int currentItemId = MediaQueueItem.INVALID_ITEM_ID;
    private int repeatMode;
    private final List<Callback> callbacks = new ArrayList<>();

    /** Told when the receiver's queue changes. */
    public abstract static class Callback {

        public void onQueueStatusUpdated() {
        }
    }

    public RemoteMediaClient() {
    }

    public synchronized void registerCallback(Callback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /** The queue and its current item as the receiver holds them. */
    public synchronized MediaStatus getMediaStatus() {
        return new MediaStatus(queue, currentItemId);
    }

    private void queueChanged() {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onQueueStatusUpdated();
        }
    }

    /** Replaces the queue with items and makes the one at startIndex current. */
    public synchronized void queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, JSONObject customData) {
        if (items == null || items.length == 0) {
            throw new IllegalArgumentException("items must not be null or empty.");
        }
        if (startIndex < 0 || startIndex >= items.length) {
            throw new IllegalArgumentException("Invalid startIndex: " + startIndex);
        }
        queue.clear();
        for (MediaQueueItem item : items) {
            queue.add(withId(item));
        }
        this.repeatMode = repeatMode;
        currentItemId = items[startIndex].b;
        queueChanged();
    }

    /** Inserts items before the item with insertBeforeItemId, or at the end when there is none. */
    public synchronized void queueInsertItems(MediaQueueItem[] items, int insertBeforeItemId, JSONObject customData) {
        if (items == null || items.length == 0) {
            throw new IllegalArgumentException("items must not be null or empty.");
        }
        int index = indexOf(insertBeforeItemId);
        if (index < 0) {
            index = queue.size();
        }
        for (MediaQueueItem item : items) {
            queue.add(index++, withId(item));
        }
        queueChanged();
    }

    /** Inserts item before the item with insertBeforeItemId and makes it current. */
    public synchronized void queueInsertAndPlayItem(MediaQueueItem item, int insertBeforeItemId, JSONObject customData) {
        queueInsertItems(new MediaQueueItem[] {item}, insertBeforeItemId, customData);
        currentItemId = item.b;
        queueChanged();
    }

    public synchronized void queueAppendItem(MediaQueueItem item, JSONObject customData) {
        queueInsertItems(new MediaQueueItem[] {item}, MediaQueueItem.INVALID_ITEM_ID, customData);
    }

    private MediaQueueItem withId(MediaQueueItem item) {
        if (item == null) {
            throw new IllegalArgumentException("item must not be null.");
        }
        if (item.b == MediaQueueItem.INVALID_ITEM_ID) {
            item.b = nextItemId++;
        }
        return item;
    }

    private int indexOf(int itemId) {
        if (itemId == MediaQueueItem.INVALID_ITEM_ID) {
            return -1;
        }
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).b == itemId) {
                return i;
            }
        }
        return -1;
    }
}
