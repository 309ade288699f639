package util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.cast.ExpandedControlsActivity;

// Sends a title's stream to the connected Cast session through the queue menu (play now, play next, add to queue).
public final class CastHelper {

    private CastHelper() {
    }

    /**
     * Called with a connected session; the menu opens on the anchor view. The Cast media
     * stand-in carries only the stream url, so the title and genre are not sent. Returns the menu shown.
     */
    public static PopupMenu startCasting(final Context context, Media media, String genre, String url, View anchor) {
        // Needs a current Cast session. With none, getCurrentCastSession returns null and this
        // line throws.
        final RemoteMediaClient client = CastContext.getSharedInstance(context).getSessionManager()
                .getCurrentCastSession().getRemoteMediaClient();
        // One item serves every menu choice. Autoplay starts it when its turn comes, and the
        // receiver begins preloading it 2.0 seconds before.
        final MediaQueueItem item = new MediaQueueItem.Builder(new MediaInfo(url)).setAutoplay(true).setPreloadTime(2.0).build();
        PopupMenu popup = new PopupMenu(context, anchor);
        popup.getMenuInflater().inflate(R.menu.cast_queue_popup, popup.getMenu());
        popup.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.action_play_now) {
                // Replaces the receiver's queue with this single item, starting at index 0 from
                // position 0.
                client.queueLoad(new MediaQueueItem[] {item}, 0, 0, null);
                // Opens the expanded controls only for play now. The other choices just confirm
                // with a toast.
                context.startActivity(new Intent(context, ExpandedControlsActivity.class).putExtra("_enable_chromecast_", true));
            } else if (menuItem.getItemId() == R.id.action_play_next) {
                client.queueAppendItem(item, null);
                Toast.makeText(context, R.string.queue_item_added_to_play_next, Toast.LENGTH_SHORT).show();
            } else {
                client.queueAppendItem(item, null);
                Toast.makeText(context, R.string.queue_item_added_to_queue, Toast.LENGTH_SHORT).show();
            }
            // Every menu choice counts as handled.
            return true;
        });
        popup.show();
        return popup;
    }
}
