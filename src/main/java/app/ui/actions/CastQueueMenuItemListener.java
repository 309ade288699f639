/*
 * Handles a popup-menu choice that sends one media item to a Cast receiver's queue as play now,
 * play next or add to queue. It wraps the MediaInfo in an autoplaying queue item, then picks a
 * RemoteMediaClient call from the session manager's queue state: detached with items, empty, or
 * active. Play now also opens the expanded cast controls, and play next and add to queue show a
 * short toast. The kind field selects a switch branch, but both branches run the same steps.
 */
package app.ui.actions;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.ui.player.cast.ExpandedControlsActivity;

import app.cast.QueueItemFactory;
import app.utils.CastSessionManager;

public final class CastQueueMenuItemListener implements PopupMenu.OnMenuItemClickListener {
     /**
      * Any value other than 0 goes to the default branch, which does the same work as case 0.
      */
     public final int kind;
     /**
      * Supplies the Context through owner.outer.context, used for the session manager, strings,
      * the activity launch and toasts.
      */
     public final SettingsNavigationDialogs.SettingsNavigationHandler owner;
     public final MediaInfo mediaInfo;
     /**
      * Receives every queue command; each call passes null custom data and its result is not
      * awaited.
      */
     public final RemoteMediaClient client;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Stays null on play now and on the detached and empty-queue paths, so only play next and
        // add to queue show a toast.
        String message = null;
        switch (kind) {
            case 0: {
                CastSessionManager sessionManager = CastSessionManager.getInstance(owner.outer.context);
                MediaQueueItem.Builder builder = new MediaQueueItem.Builder(mediaInfo);
                builder.setAutoplay(true);
                // The Cast queue API reads this as seconds, so the item may start loading 2
                // seconds before the item ahead of it ends.
                builder.setPreloadTime(2.0);
                MediaQueueItem queueItem = builder.build();
                MediaQueueItem[] newItems = {queueItem};
                // A detached queue that still holds items is replaced by loading a rebuilt list
                // that includes the new item, starting at index getCount(); with three stored
                // items playback starts at index 3. Play next is not offered here, so any other id
                // returns false.
                if (sessionManager.queueDetached && sessionManager.getCount() > 0) {
                    if (item.getItemId() != R.id.action_play_now && item.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    client.queueLoad(QueueItemFactory.rebuildWithItem(sessionManager.items, queueItem), sessionManager.getCount(), 0, null);
                } else if (sessionManager.getCount() == 0) {
                    client.queueLoad(newItems, 0, 0, null);
                } else {
                    // Its value goes where the Cast calls expect a queue item id, so play now
                    // inserts the new item before the current one and starts it.
                    int currentPlayedItemIndex = sessionManager.currentItem.b;
                    if (item.getItemId() == R.id.action_play_now) {
                        client.queueInsertAndPlayItem(queueItem, currentPlayedItemIndex, null);
                    } else if (item.getItemId() == R.id.action_play_next) {
                        int currentPosition = sessionManager.getPositionByItemId(currentPlayedItemIndex);
                        // When the current item is last there is nothing after it to insert
                        // before, so the item is appended; for example, position 4 in a 5-item
                        // queue.
                        if (currentPosition == sessionManager.getCount() - 1) {
                            client.queueAppendItem(queueItem, null);
                        } else {
                            // Otherwise the item goes before the one following the current item;
                            // with the current item at position 1, it lands before position 2,
                            // right after the current one.
                            int playedItemInserting = sessionManager.getItem(currentPosition + 1).b;
                            client.queueInsertItems(newItems, playedItemInserting, null);
                        }
                        message = owner.outer.context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        // Ids outside the three actions return false and leave the click
                        // unhandled.
                        if (item.getItemId() != R.id.action_add_to_queue) {
                            return false;
                        }
                        client.queueAppendItem(queueItem, null);
                        message = owner.outer.context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                // Runs on every path that reaches here, including the detached and empty-queue
                // loads, so play now always opens the expanded controls.
                if (item.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(owner.outer.context, ExpandedControlsActivity.class);
                    intent.putExtra("_enable_chromecast_", true);
                    owner.outer.context.startActivity(intent);
                }
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(owner.outer.context, message, Toast.LENGTH_SHORT).show();
                }
                // Marks the click as consumed as soon as the request is sent, before the receiver
                // has answered.
                return true;
            }
            // Same steps as case 0, in the same order.
            default: {
                CastSessionManager sessionManager = CastSessionManager.getInstance(owner.outer.context);
                MediaQueueItem.Builder builder = new MediaQueueItem.Builder(mediaInfo);
                builder.setAutoplay(true);
                builder.setPreloadTime(2.0);
                MediaQueueItem queueItem = builder.build();
                MediaQueueItem[] newItems = {queueItem};
                if (sessionManager.queueDetached && sessionManager.getCount() > 0) {
                    if (item.getItemId() != R.id.action_play_now && item.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    client.queueLoad(QueueItemFactory.rebuildWithItem(sessionManager.items, queueItem), sessionManager.getCount(), 0, null);
                } else if (sessionManager.getCount() == 0) {
                    client.queueLoad(newItems, 0, 0, null);
                } else {
                    int currentPlayedItemIndex = sessionManager.currentItem.b;
                    if (item.getItemId() == R.id.action_play_now) {
                        client.queueInsertAndPlayItem(queueItem, currentPlayedItemIndex, null);
                    } else if (item.getItemId() == R.id.action_play_next) {
                        int currentPosition = sessionManager.getPositionByItemId(currentPlayedItemIndex);
                        if (currentPosition == sessionManager.getCount() - 1) {
                            client.queueAppendItem(queueItem, null);
                        } else {
                            int playedItemInserting = sessionManager.getItem(currentPosition + 1).b;
                            client.queueInsertItems(newItems, playedItemInserting, null);
                        }
                        message = owner.outer.context.getString(R.string.queue_item_added_to_play_next);
                    } else {
                        if (item.getItemId() != R.id.action_add_to_queue) {
                            return false;
                        }
                        client.queueAppendItem(queueItem, null);
                        message = owner.outer.context.getString(R.string.queue_item_added_to_queue);
                    }
                }
                if (item.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(owner.outer.context, ExpandedControlsActivity.class);
                    intent.putExtra("_enable_chromecast_", true);
                    owner.outer.context.startActivity(intent);
                }
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(owner.outer.context, message, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        }
    }

    public CastQueueMenuItemListener(SettingsNavigationDialogs.SettingsNavigationHandler owner, MediaInfo mediaInfo, RemoteMediaClient client, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.mediaInfo = mediaInfo;
        this.client = client;
    }
}
