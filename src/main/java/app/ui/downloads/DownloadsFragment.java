/*
 * Builds a two-part downloads screen entirely in code: a RecyclerView for the download queue
 * stacked above a RecyclerView for finished downloads, inside a vertical LinearLayout. The queue
 * is fed by an Rx stream of every download info from the database. The finished list is fed by
 * LiveData from DownloadListRepository. Each emission rebuilds a fresh list of DownloadItem
 * wrappers and swaps it into the adapter wholesale. Queue rows fill only the item's download
 * field, while finished rows fill only info. The finished list's menu button goes through
 * onDownloadClick to a popup, and the chosen action reaches onMenuItemSelected with the same item.
 */
package app.ui.downloads;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.model.DownloadManagerProvider;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.model.data.entity.InfoAndPieces;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;
import com.najlepsieonlinefilmy.ui.downloadmanager.ui.main.DownloadItem;

import java.util.ArrayList;
import java.util.List;

import app.downloads.DownloadListRepository;
import app.tasks.TaggedCallback;
import downloadentries.DownloadEntry;
import downloads.DownloadsAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import repository.DownloadRepository;

// The downloads screen of the main screen: the download queue, then the recorded (finished) downloads; a finished row opens its record, its menu deletes it.
public class DownloadsFragment extends Fragment implements DownloadDialogs.DownloadItemListener, DownloadDialogs.FinishedMenuListener {

    public RecyclerView queue;
    /**
     * Its items are replaced as a whole on every emission of the download-info stream.
     */
    public DownloadQueueAdapter queueAdapter;
    public RecyclerView list;
    /**
     * Adapter of the finished downloads; its listener is this fragment, so a row's menu button
     * lands in onDownloadClick.
     */
    public DownloadsAdapter adapter;
    /**
     * The popup shown last; each click builds a new one and overwrites this field.
     */
    public PopupMenu menu;
    public DownloadManagerProvider downloadManager;
    /**
     * Subscription to the queue stream, held so onDestroyView can dispose it; unlike the LiveData
     * observer it is not bound to the view's lifecycle.
     */
    private Disposable queued;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both lists are created without a layout file; each needs a LinearLayoutManager, because
        // a RecyclerView without one lays out no rows.
        queue = new RecyclerView(requireContext());
        queue.setLayoutManager(new LinearLayoutManager(requireContext()));
        queueAdapter = new DownloadQueueAdapter(queue);
        queue.setAdapter(queueAdapter);
        list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // One database handle feeds the queue stream, the finished adapter's repository and the
        // finished-list repository.
        AppDatabase database = AppDatabase.getInstance(requireContext());
        // The queue: each download the store holds, as it changes.
        queued = database.downloadInfoDao().observeAllInfosAndPieces().observeOn(AndroidSchedulers.mainThread()).subscribe(infos -> {
            // A full new list per emission; an empty emission leaves the queue with no rows.
            List<DownloadItem> items = new ArrayList<>();
            for (InfoAndPieces download : infos) {
                DownloadItem item = new DownloadItem();
                item.download = download.info;
                items.add(item);
            }
            // This runs on the main thread because of the observeOn above, which the adapter and
            // notifyDataSetChanged need.
            queueAdapter.items = items;
            queueAdapter.notifyDataSetChanged();
        });
        // The repository handed to the adapter reads from the same database as both lists.
        adapter = new DownloadsAdapter(new DownloadRepository(database));
        adapter.listener = this;
        list.setAdapter(adapter);
        // The download manager hears power and battery changes, and completed downloads, from here on.
        downloadManager = DownloadManagerProvider.getInstance(requireContext());
        // Observed with the view's lifecycle owner, so the observer is dropped when the view is
        // destroyed and needs no manual cleanup, unlike queued.
        new DownloadListRepository(database).items.observe(getViewLifecycleOwner(), entries -> {
            List<DownloadItem> items = new ArrayList<>();
            for (DownloadEntry entry : entries) {
                DownloadItem item = new DownloadItem();
                // Only info is filled here; onMenuItemSelected reads item.info, so the menu works
                // on finished rows.
                item.info = entry;
                items.add(item);
            }
            adapter.items = items;
            adapter.notifyDataSetChanged();
        });
        // Queue first, then the finished list, top to bottom.
        LinearLayout screen = new LinearLayout(requireContext());
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(queue);
        screen.addView(list);
        return screen;
    }

    @Override
    public void onDestroyView() {
        // Disposed before the view goes away; a recreated view subscribes again in onCreateView,
        // so without this each recreation would leave another subscriber writing into an old
        // adapter.
        queued.dispose();
        super.onDestroyView();
    }

    // A row's menu button: the finished download's menu.
    @Override
    public void onDownloadClick(DownloadItem item) {
        // The popup is anchored to the whole finished list rather than to the tapped row.
        menu = new PopupMenu(requireContext(), list);
        menu.inflate(R.menu.download_popup);
        // The click listener carries both this fragment and the tapped item, so the chosen action
        // arrives with the same item.
        menu.setOnMenuItemClickListener(new TaggedCallback(this, item));
        menu.show();
    }

    // Delete forgets the record and removes the download from the system's download manager.
    @Override
    public void onMenuItemSelected(int menuItemId, DownloadItem item) {
        // Only the delete action is handled; any other menu id does nothing.
        if (menuItemId == R.id.action_delete_download) {
            AppDatabase.getInstance(requireContext()).downloadDao().delete(item.info);
            DownloadManager manager = (DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE);
            // The record's string id is parsed as the system download id; a non-numeric id throws
            // NumberFormatException after the database record is already deleted.
            manager.remove(Long.parseLong(item.info.id));
        }
    }
}
