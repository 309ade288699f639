// The downloads screen's click and menu callbacks, and the row types of its two lists.
package app.ui.downloads;

import com.najlepsieonlinefilmy.ui.downloadmanager.ui.main.DownloadItem;

public class DownloadDialogs {

    // Told when a finished download's row is tapped
    public interface DownloadItemListener {
        void onDownloadClick(DownloadItem item);
    }

    // Told when a queued download's row is tapped
    public interface DownloadQueueListener {
        void onQueueClick(DownloadItem item);
    }

    // Told when an item of a queued download's menu is chosen
    public interface DownloadMenuListener {
        void onMenuItemSelected(int menuItemId, DownloadItem item);
    }

    // Told when an item of a finished download's menu is chosen
    public interface FinishedMenuListener {
        /**
         * Same signature as DownloadMenuListener; separate types keep the two menus' handlers
         * apart.
         */
        void onMenuItemSelected(int menuItemId, DownloadItem item);
    }

    // Row of the finished downloads list
    public static class DownloadItemHolder {
        /**
         * CODE tells the two row types apart, 0 finished and 1 queued; the values must stay
         * distinct.
         */
        public static final int CODE = 0;
    }

    // Row of the download queue
    public static class DownloadQueueHolder {
        public static final int CODE = 1;
    }
}
